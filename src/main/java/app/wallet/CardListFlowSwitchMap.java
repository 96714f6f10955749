/*
 * Maps four MCWFlowPreviousStep constants to small case numbers, filled once when the class
 * initializes.
 */
package app.wallet;

import pl.weldarex.masterpass.model.cardlist.MCWFlowPreviousStep;

// Ordinal lookup table for switches over MCWFlowPreviousStep.
public abstract class CardListFlowSwitchMap {
    /**
     * Sized to the enum's constant count and indexed by ordinal; constants not set below keep 0,
     * while the four set here read 1 to 4, so LOGIN reads 4.
     */
    public static final int[] $SwitchMap$pl$ecard$masterpass$model$cardlist$MCWFlowPreviousStep = new int[MCWFlowPreviousStep.values().length];

    static {
        $SwitchMap$pl$ecard$masterpass$model$cardlist$MCWFlowPreviousStep[MCWFlowPreviousStep.INIT_WITH_EXTERNAL_CARD_DATA.ordinal()] = 1;
        $SwitchMap$pl$ecard$masterpass$model$cardlist$MCWFlowPreviousStep[MCWFlowPreviousStep.ADD_CARD.ordinal()] = 2;
        $SwitchMap$pl$ecard$masterpass$model$cardlist$MCWFlowPreviousStep[MCWFlowPreviousStep.REGISTRATION.ordinal()] = 3;
        $SwitchMap$pl$ecard$masterpass$model$cardlist$MCWFlowPreviousStep[MCWFlowPreviousStep.LOGIN.ordinal()] = 4;
    }
}
