/*
 * Computes at class load the Ed25519 field prime, the curve constant d and 2d, a square root of −1
 * and the base point, all as BigInteger values. It then derives precomputed multiples of the base
 * point and stores them as limb arrays via ByteConverter.toLimbs. Points travel as
 * AchievementsHolder objects with x and y fields: addPoints combines them, and toPrecomp, through
 * toFieldBytes, turns each one into a PrecompPoint.
 */
package unnamed;

import java.math.BigInteger;

public abstract class Ed25519Tables {
    public static final BigInteger P = BigInteger.valueOf(2).pow(255).subtract(BigInteger.valueOf(19));
    public static final BigInteger D = BigInteger.valueOf(-121665)
            .multiply(BigInteger.valueOf(121666).modInverse(P))
            .mod(P);
    public static final BigInteger D2 = BigInteger.valueOf(2).multiply(D).mod(P);

    public static final long[] D_BYTES = ByteConverter.toLimbs(toFieldBytes(D));
    public static final long[] D2_BYTES = ByteConverter.toLimbs(toFieldBytes(D2));
    public static final long[] SQRT_M1_BYTES;

    public static final PrecompPoint[][] BASE_TABLE;
    public static final PrecompPoint[] BASE_TABLE_SMALL;

    static {
        // √(-1) mod P
        BigInteger sqrtM1 = BigInteger.valueOf(2)
            .modPow(P.subtract(BigInteger.ONE).divide(BigInteger.valueOf(4)), P);

        // Standard Ed25519 base point (y = 4/5, x even).
        BigInteger by = BigInteger.valueOf(4).multiply(BigInteger.valueOf(5).modInverse(P)).mod(P);
        AchievementsHolder basePoint = new AchievementsHolder(22);
        basePoint.y = by;
        BigInteger bx; {
            // x² = (y²−1) · (d·y²+1)⁻¹
            BigInteger numerator   = by.pow(2).subtract(BigInteger.ONE);
            BigInteger denominator = D.multiply(by.pow(2)).add(BigInteger.ONE);
            BigInteger x2 = numerator.multiply(denominator.modInverse(P));
            // x2^((P+3)/8) is one valid square root candidate (valid since P ≡ 5 mod 8)
            bx = x2.modPow(P.add(BigInteger.valueOf(3)).divide(BigInteger.valueOf(8)), P);
            // Fix sign: if bx² ≠ x2, multiply by √(−1)
            if (!bx.pow(2).subtract(x2).mod(P).equals(BigInteger.ZERO)) {
                // Since P ≡ 5 mod 8, the only other outcome is bx² = −x2, and (bx·√−1)² = −bx² =
                // x2.
                bx = bx.multiply(sqrtM1).mod(P);
            }
            // Choose the even x
            if (bx.testBit(0)) {
                // Negating modulo P flips parity because P is odd, so P − bx is the even root.
                bx = P.subtract(bx);
            }
        }
        basePoint.x = bx;

        // 2^((P−1)/4) squares to −1 because 2 is a non-residue modulo P; the same value corrects
        // the square root above.
        SQRT_M1_BYTES = ByteConverter.toLimbs(toFieldBytes(sqrtM1));

        // BASE_TABLE[i][j] = (j+1)*(256^i)*basePoint for i=0..31, j=0..7
        BASE_TABLE = new PrecompPoint[32][8];
        AchievementsHolder gi = basePoint;
        for (int i = 0; i < 32; i++) {
            // ij starts at gi and gains gi on each pass, giving gi, 2gi, … 8gi; for example,
            // BASE_TABLE[1][2] holds 3·256·B.
            AchievementsHolder ij = gi;
            for (int j = 0; j < 8; j++) {
                BASE_TABLE[i][j] = toPrecomp(ij);
                ij = addPoints(ij, gi);
            }
            // gi = gi * 256
            for (int j = 0; j < 8; j++) gi = addPoints(gi, gi);
        }

        // BASE_TABLE_SMALL[j] = (2j+1)*basePoint for j=0..7
        AchievementsHolder basePoint2 = addPoints(basePoint, basePoint);
        BASE_TABLE_SMALL = new PrecompPoint[8];
        AchievementsHolder odd = basePoint;
        for (int j = 0; j < 8; j++) {
            BASE_TABLE_SMALL[j] = toPrecomp(odd);
            // Adding 2B on each pass steps through the odd multiples B, 3B, 5B … 15B.
            odd = addPoints(odd, basePoint2);
        }
    }

    /** Twisted Edwards addition on (x,y) coordinates with a=−1. */
    public static AchievementsHolder addPoints(AchievementsHolder p1, AchievementsHolder p2) {
        // Uses the a = −1 law x3 = (x1y2 + x2y1)/(1 + t) and y3 = (y1y2 + x1x2)/(1 − t), with t =
        // d·x1x2y1y2. Each division is a modular inverse, which is slow, but within this class it
        // runs only during static initialisation.
        AchievementsHolder result = new AchievementsHolder(22);
        BigInteger xxyy = ((BigInteger) p1.x).multiply((BigInteger) p2.x).multiply((BigInteger) p1.y)
                .multiply((BigInteger) p2.y);
        BigInteger t    = D.multiply(xxyy).mod(P);
        result.x = (((BigInteger) p1.x).multiply((BigInteger) p2.y).add(((BigInteger) p2.x).multiply((BigInteger) p1.y)))
                .multiply(BigInteger.ONE.add(t).modInverse(P)).mod(P);
        result.y = (((BigInteger) p1.y).multiply((BigInteger) p2.y).add(((BigInteger) p1.x).multiply((BigInteger) p2.x)))
                .multiply(BigInteger.ONE.subtract(t).modInverse(P)).mod(P);
        return result;
    }

    /** Convert an affine (x,y) point to precomputed form (y+x, y-x, 2d*xy). */
    public static PrecompPoint toPrecomp(AchievementsHolder p) {
        // BigInteger.mod returns a value in [0, P), so a negative y − x wraps to a positive field
        // element before encoding.
        long[] yPlusX  = ByteConverter.toLimbs(toFieldBytes(((BigInteger) p.y).add((BigInteger) p.x).mod(P)));
        long[] yMinusX = ByteConverter.toLimbs(toFieldBytes(((BigInteger) p.y).subtract((BigInteger) p.x).mod(P)));
        long[] xy2d    = ByteConverter.toLimbs(toFieldBytes(D2.multiply((BigInteger) p.x).multiply((BigInteger) p.y).mod(P)));
        return new PrecompPoint(yPlusX, yMinusX, xy2d);
    }

    /** Convert a BigInteger to 32-byte little-endian array. */
    public static byte[] toFieldBytes(BigInteger value) {
        // Input must lie in [0, 2^255) so that toByteArray yields at most 32 bytes; a longer array
        // makes the offset negative and arraycopy throw. For example, value 1 gives [0x01], which
        // is copied to out[31] and moved to out[0] by the swap.
        byte[] beBytes = value.toByteArray(); // big-endian, possibly with leading 0x00
        byte[] out = new byte[32];
        // Copy into 32-byte big-endian buffer, right-aligned
        System.arraycopy(beBytes, 0, out, 32 - beBytes.length, beBytes.length);
        // Reverse to little-endian
        for (int i = 0; i < 16; i++) {
            byte tmp = out[i];
            out[i] = out[31 - i];
            out[31 - i] = tmp;
        }
        return out;
    }
}
