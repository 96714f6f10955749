/*
 * Carries the parts of a Rainbow private key as a KeySpec: a layer count and short-valued
 * coefficient arrays. The constructor stores the caller's arrays and each getter returns that same
 * reference, so changes made through either side are shared.
 */
package crypto.keyspec;

import java.security.spec.KeySpec;

public class RainbowPrivateKeySpec implements KeySpec {

    private int layerCount;
    private short[][] coefficientsA;
    private short[] vector;
    private short[][] coefficientsB;

    public RainbowPrivateKeySpec(int layerCount, short[][] A, short[][] b, short[] vi) {
        this.layerCount = layerCount;
        this.coefficientsA = A;
        this.coefficientsB = b;
        this.vector = vi;
    }

    public short[][] getCoefficientsA() {
        return coefficientsA;
    }

    public short[] getVector() {
        return vector;
    }

    public short[][] getCoefficientsB() {
        return coefficientsB;
    }

    public int getLayerCount() {
        return layerCount;
    }
}
