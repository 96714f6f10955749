/*
 * Implements point doubling, addition and negation, plus the combined 2P+Q and 3P steps, for one
 * curve. Coordinates are held as ECFieldElement int arrays and combined through ECFieldOps, with a
 * few scratch arrays reused from step to step. addDispatch and doubleSelf are built on twice and
 * add. twice and add deal with the point at infinity and with y equal to zero before they run the
 * general formulas.
 */
package ec.curve;

import arith.Mod;
import arith.Nat;
import ec.ECCurve;
import ec.ECPoint;
import ec.FieldElement;

// Point arithmetic in Jacobian coordinates over a 256-bit prime field.
public class ProjectivePoint extends ECPoint.Base
{
    ProjectivePoint(ECCurve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    ProjectivePoint(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    // Returns twice this point plus the given one.
    @Override
    public ECPoint addDispatch(ECPoint other)
    {
        // When the same object is passed in, the result is 2P+P, so that case goes to doubleSelf.
        if (this == other)
        {
            return doubleSelf();
        }
        if (isInfinity())
        {
            return other;
        }
        if (other.isInfinity())
        {
            return twice();
        }

        // A point whose y is zero doubles to infinity, so 2P+Q is just Q.
        if (y.isZero())
        {
            return other;
        }

        return twice().add(other);
    }

    // Returns three times this point.
    public ECPoint doubleSelf()
    {
        // When y is zero, 2P is infinity, so 3P equals P and this point is returned.
        if (isInfinity() || y.isZero())
        {
            return this;
        }

        return twice().add(this);
    }

    @Override
    public ECPoint add(ECPoint b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }
        if (this == b)
        {
            return twice();
        }

        ECCurve curve = getCurve();

        ECFieldElement X1 = (ECFieldElement)x, Y1 = (ECFieldElement)y;
        ECFieldElement X2 = (ECFieldElement)b.getXCoord(), Y2 = (ECFieldElement)b.getYCoord();

        ECFieldElement Z1 = (ECFieldElement)zs[0];
        ECFieldElement Z2 = (ECFieldElement)b.getZCoord(0);

        int[] tt1 = Nat.createExt();
        int[] t2 = Nat.create();
        int[] t3 = Nat.create();
        int[] t4 = Nat.create();

        // When Z1 is one, U2 and S2 are X2 and Y2 unchanged; otherwise U2 = X2·Z1² and S2 =
        // Y2·Z1³, which brings the other point to this point's scale.
        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        if (Z1IsOne)
        {
            U2 = X2.values;
            S2 = Y2.values;
        }
        else
        {
            S2 = t3;
            ECFieldOps.square(Z1.values, S2);

            U2 = t2;
            ECFieldOps.mul(S2, X2.values, U2);

            ECFieldOps.mul(S2, Z1.values, S2);
            ECFieldOps.mul(S2, Y2.values, S2);
        }

        // In the same way, U1 = X1·Z2² and S1 = Y1·Z2³ unless Z2 is one, so that U1 can be
        // compared with U2 and S1 with S2.
        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        if (Z2IsOne)
        {
            U1 = X1.values;
            S1 = Y1.values;
        }
        else
        {
            S1 = t4;
            ECFieldOps.square(Z2.values, S1);

            U1 = tt1;
            ECFieldOps.mul(S1, X1.values, U1);

            ECFieldOps.mul(S1, Z2.values, S1);
            ECFieldOps.mul(S1, Y1.values, S1);
        }

        int[] H = Nat.create();
        ECFieldOps.subtract(U1, U2, H);
        // R = S1 − S2 reuses t2, which may hold U2, so H has to be computed before this step.
        int[] R = t2;
        ECFieldOps.subtract(S1, S2, R);

        // A zero H means the x values match after scaling. If R is also zero the points are equal,
        // so the point doubles; otherwise they are negatives of each other and the sum is
        // infinity.
        if (Nat.isZero(H))
        {
            if (Nat.isZero(R))
            {
                return twice();
            }

            return curve.getInfinity();
        }

        // HSquared reuses t3, whose S2 value is no longer needed once R is known.
        int[] HSquared = t3;
        ECFieldOps.square(H, HSquared);
        int[] HCubed = Nat.create();
        ECFieldOps.mul(HSquared, H, HCubed);

        // t1 = H²·U1 is written over HSquared in place, so HCubed has to be taken from H² before
        // this step.
        int[] t1 = HSquared;
        ECFieldOps.mul(HSquared, U1, t1);

        ECFieldOps.negate(HCubed, HCubed);
        // tt1 gets the unreduced double-width product S1·(−H³); tt1 may have held U1, which the
        // step above already used.
        Nat.multiply(S1, HCubed, tt1);

        ECFieldOps.reduce(Nat.add(t1, t1, HCubed), HCubed);

        // XCoord takes over t4, which is free once S1 has gone into the product above; X3 = R² −
        // HCubed.
        ECFieldElement XCoord = new ECFieldElement(t4);
        ECFieldOps.square(R, XCoord.values);
        ECFieldOps.subtract(XCoord.values, HCubed, XCoord.values);

        // Y3 = (t1 − X3)·R plus the S1·(−H³) term held in tt1, then reduced from double width into
        // HCubed's array.
        ECFieldElement YCoord = new ECFieldElement(HCubed);
        ECFieldOps.subtract(t1, XCoord.values, YCoord.values);
        ECFieldOps.multiplyAddToExt(YCoord.values, R, tt1);
        ECFieldOps.reduceExt(tt1, YCoord.values);

        // Z3 = H·Z1·Z2, with each factor skipped when it is one; when both Z values are one, Z3 is
        // just H.
        ECFieldElement ZCoord = new ECFieldElement(H);
        int[] tmp = ZCoord.values;
        if (!Z1IsOne)
        {
            ECFieldOps.mul(tmp, Z1.values, tmp);
        }
        if (!Z2IsOne)
        {
            ECFieldOps.mul(tmp, Z2.values, tmp);
        }
        FieldElement[] zs = new FieldElement[] { ZCoord };

        return new ProjectivePoint(curve, XCoord, YCoord, zs);
    }


    @Override
    public ECPoint twice()
    {
        if (isInfinity())
        {
            return this;
        }

        ECCurve curve = getCurve();

        ECFieldElement Y1 = (ECFieldElement)y;
        // A zero y means the tangent is vertical, so doubling gives infinity.
        if (Y1.isZero())
        {
            return curve.getInfinity();
        }

        ECFieldElement X1 = (ECFieldElement)this.x;
        ECFieldElement Z1 = (ECFieldElement)zs[0];

        int[] t1 = Nat.create();
        int[] t2 = Nat.create();
        int[] b2 = Nat.create();
        ECFieldOps.square(Y1.values, b2);
        int[] b4 = Nat.create();
        ECFieldOps.square(b2, b4);

        // When Z1 is one, Z1Squared is Z1 itself, which saves a squaring.
        boolean Z1IsOne = Z1.isOne();
        int[] Z1Squared;
        if (Z1IsOne)
        {
            Z1Squared = Z1.values;
        }
        else
        {
            Z1Squared = t2;
            ECFieldOps.square(Z1.values, Z1Squared);
        }

        // t1 = X1 − Z1² has to come first: when Z1 is not one, Z1Squared is t2, and the next step
        // overwrites t2 with X1 + Z1².
        ECFieldOps.subtract(X1.values, Z1Squared, t1);
        ECFieldOps.add(X1.values, Z1Squared, t2);
        // The product (X1 − Z1²)(X1 + Z1²) equals X1² − Z1⁴ and feeds the slope term kept in t2.
        ECFieldOps.mul(t2, t1, t2);
        ECFieldOps.reduce(Nat.add(t2, t2, t2), t2);
        // b2 becomes X1·Y1²; the 2-bit shift after this multiplies it by 4, and reduce folds the
        // bits shifted out back into the 8-word field value.
        ECFieldOps.mul(b2, X1.values, b2);
        ECFieldOps.reduce(Mod.shiftUpBits(8, b2, 2, 0), b2);
        // In the same way, t1 receives 8·Y1⁴ from b4 shifted up by 3 bits.
        ECFieldOps.reduce(Mod.shiftUpBits(8, b4, 3, 0, t1), t1);

        // X3 = t2² − 2·b2, written into b4's array, which is free once t1 holds 8·Y1⁴.
        ECFieldElement XCoord = new ECFieldElement(b4);
        ECFieldOps.square(t2, XCoord.values);
        ECFieldOps.subtract(XCoord.values, b2, XCoord.values);
        ECFieldOps.subtract(XCoord.values, b2, XCoord.values);

        // Y3 = (b2 − X3)·t2 − t1, reusing b2's array.
        ECFieldElement YCoord = new ECFieldElement(b2);
        ECFieldOps.subtract(b2, XCoord.values, YCoord.values);
        ECFieldOps.mul(YCoord.values, t2, YCoord.values);
        ECFieldOps.subtract(YCoord.values, t1, YCoord.values);

        // Z3 = 2·Y1·Z1, with the Z1 factor skipped when it is one.
        ECFieldElement ZCoord = new ECFieldElement(t2);
        ECFieldOps.twice(Y1.values, ZCoord.values);
        int[] tmp = ZCoord.values;
        if (!Z1IsOne)
        {
            ECFieldOps.mul(tmp, Z1.values, tmp);
        }

        return new ProjectivePoint(curve, XCoord, YCoord, new FieldElement[]{ ZCoord });
    }

    @Override
    protected ECPoint copy()
    {
        return new ProjectivePoint(null, getRawXCoord(), getRawYCoord(), zs);
    }

    @Override
    public ECPoint negate()
    {
        if (isInfinity())
        {
            return this;
        }
        // Negation flips only y; x and the z coordinates are passed on as they are.
        return new ProjectivePoint(curve, x, y.negate(), zs);
    }

}
