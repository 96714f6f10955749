package pl.syvelia.paymentsmobile.dotpay.model.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * How to finish an offline payment: the instruction itself and the resources that go with it.
 */
public class Payment_instruction {

    private Instruction instruction;
    private List<InstructionResource> resources = new ArrayList<>();

    public Instruction getInstruction() {
        return instruction;
    }

    @Override
    public String toString() {
        return "Payment_instruction{" +
                "instruction=" + instruction +
                ", resources=" + resources +
                '}';
    }
}
