/*
 * Holds fixed tables of integer identifiers as public static int arrays, plus a long list of int
 * constants that name positions inside those tables. A caller picks a table, then reads one
 * element using an index constant, so each constant only means something alongside the table it
 * was numbered for. The tables are filled once by the static block when the class is first
 * initialized. The index constants are compile-time constants that the compiler copies straight
 * into calling code. The class has no methods and keeps no state beyond these fields, so reading a
 * field is the only way to use it.
 */
package app.res.ids;

/**
 * Declared abstract and holding only static members, so it acts purely as a namespace: no instance
 * is needed to reach any table or index. Being abstract, it cannot be created with new, even
 * though the compiler supplies a default constructor. Every member is public, so any code in the
 * program can read the fields directly.
 */
public abstract class StyleableIds{
	/**
	 * Each array field is a blank final. It has no initializer here, so the static block must
	 * assign it exactly once, or the class fails to compile. Final fixes only the reference, not
	 * the elements. Every reader shares the same array object, so callers must treat the contents
	 * as read-only; a write through any reference changes the table for the whole program.
	 */
	public static final int[] a_STYLEABLE;
	public static final int[] b_STYLEABLE;
	public static final int[] c_STYLEABLE;
	/**
	 * Assigned a zero-length array in the static block, so no index constant can be used with it.
	 * Any read such as d_STYLEABLE[0] throws ArrayIndexOutOfBoundsException, while a loop bounded
	 * by its length runs zero times.
	 */
	public static final int[] d_STYLEABLE;
	public static final int[] e_STYLEABLE;
	public static final int[] f_STYLEABLE;
	public static final int[] g_STYLEABLE;
	/**
	 * Receives exactly the same six values, in the same order, as O5_STYLEABLE, but as a separate
	 * array object. The two compare unequal by reference, and changing one assignment in the
	 * static block leaves the other untouched.
	 */
	public static final int[] h_STYLEABLE;
	public static final int[] i_STYLEABLE;
	public static final int[] j_STYLEABLE;
	public static final int[] k_STYLEABLE;
	public static final int[] u_STYLEABLE;
	public static final int[] v_STYLEABLE;
	/**
	 * Like d_STYLEABLE, this is assigned an empty array, so code that indexes it must check the
	 * length first or it will throw.
	 */
	public static final int[] z_STYLEABLE;
	public static final int[] A_STYLEABLE;
	public static final int[] B_STYLEABLE;
	public static final int[] C_STYLEABLE;
	public static final int[] D_STYLEABLE;
	public static final int[] E_STYLEABLE;
	public static final int[] F_STYLEABLE;
	/**
	 * The declarations are grouped by the digit in the name: names with no digit first, then
	 * digits 0 through 8. Within each group, lower-case names come before upper-case ones. The
	 * static block assigns the tables in this same order, so a new table added in both places at
	 * the matching spot keeps the two lists easy to compare.
	 */
	public static final int[] c0_STYLEABLE;
	public static final int[] d0_STYLEABLE;
	public static final int[] e0_STYLEABLE;
	public static final int[] i0_STYLEABLE;
	public static final int[] G0_STYLEABLE;
	public static final int[] H0_STYLEABLE;
	public static final int[] I0_STYLEABLE;
	public static final int[] J0_STYLEABLE;
	public static final int[] K0_STYLEABLE;
	public static final int[] z1_STYLEABLE;
	public static final int[] A1_STYLEABLE;
	public static final int[] B1_STYLEABLE;
	public static final int[] E1_STYLEABLE;
	public static final int[] I1_STYLEABLE;
	public static final int[] J1_STYLEABLE;
	public static final int[] K1_STYLEABLE;
	public static final int[] L1_STYLEABLE;
	public static final int[] M1_STYLEABLE;
	public static final int[] N1_STYLEABLE;
	public static final int[] O1_STYLEABLE;
	public static final int[] P1_STYLEABLE;
	public static final int[] Q1_STYLEABLE;
	public static final int[] R1_STYLEABLE;
	public static final int[] S1_STYLEABLE;
	public static final int[] T1_STYLEABLE;
	public static final int[] U1_STYLEABLE;
	public static final int[] V1_STYLEABLE;
	public static final int[] W1_STYLEABLE;
	public static final int[] Z1_STYLEABLE;
	public static final int[] a2_STYLEABLE;
	public static final int[] c2_STYLEABLE;
	public static final int[] d2_STYLEABLE;
	public static final int[] e2_STYLEABLE;
	public static final int[] f2_STYLEABLE;
	public static final int[] j2_STYLEABLE;
	public static final int[] k2_STYLEABLE;
	public static final int[] l2_STYLEABLE;
	public static final int[] m2_STYLEABLE;
	public static final int[] n2_STYLEABLE;
	public static final int[] o2_STYLEABLE;
	public static final int[] p2_STYLEABLE;
	public static final int[] q2_STYLEABLE;
	public static final int[] r2_STYLEABLE;
	public static final int[] s2_STYLEABLE;
	public static final int[] t2_STYLEABLE;
	public static final int[] u2_STYLEABLE;
	public static final int[] v2_STYLEABLE;
	public static final int[] w2_STYLEABLE;
	public static final int[] x2_STYLEABLE;
	public static final int[] y2_STYLEABLE;
	public static final int[] z2_STYLEABLE;
	public static final int[] A2_STYLEABLE;
	public static final int[] B2_STYLEABLE;
	public static final int[] I2_STYLEABLE;
	public static final int[] d3_STYLEABLE;
	public static final int[] i3_STYLEABLE;
	public static final int[] r3_STYLEABLE;
	public static final int[] C3_STYLEABLE;
	public static final int[] D3_STYLEABLE;
	public static final int[] O3_STYLEABLE;
	public static final int[] P3_STYLEABLE;
	public static final int[] Q3_STYLEABLE;
	public static final int[] T3_STYLEABLE;
	public static final int[] W3_STYLEABLE;
	public static final int[] X3_STYLEABLE;
	public static final int[] b4_STYLEABLE;
	public static final int[] f4_STYLEABLE;
	public static final int[] g4_STYLEABLE;
	public static final int[] m4_STYLEABLE;
	public static final int[] n4_STYLEABLE;
	public static final int[] o4_STYLEABLE;
	public static final int[] p4_STYLEABLE;
	public static final int[] q4_STYLEABLE;
	public static final int[] r4_STYLEABLE;
	public static final int[] s4_STYLEABLE;
	public static final int[] t4_STYLEABLE;
	public static final int[] u4_STYLEABLE;
	public static final int[] v4_STYLEABLE;
	public static final int[] B4_STYLEABLE;
	public static final int[] Q4_STYLEABLE;
	public static final int[] R4_STYLEABLE;
	public static final int[] S4_STYLEABLE;
	public static final int[] T4_STYLEABLE;
	public static final int[] U4_STYLEABLE;
	public static final int[] V4_STYLEABLE;
	public static final int[] W4_STYLEABLE;
	public static final int[] X4_STYLEABLE;
	public static final int[] Z4_STYLEABLE;
	public static final int[] a5_STYLEABLE;
	public static final int[] b5_STYLEABLE;
	public static final int[] c5_STYLEABLE;
	public static final int[] d5_STYLEABLE;
	public static final int[] f5_STYLEABLE;
	public static final int[] g5_STYLEABLE;
	public static final int[] h5_STYLEABLE;
	public static final int[] s5_STYLEABLE;
	public static final int[] t5_STYLEABLE;
	public static final int[] z5_STYLEABLE;
	public static final int[] A5_STYLEABLE;
	public static final int[] B5_STYLEABLE;
	public static final int[] M5_STYLEABLE;
	public static final int[] N5_STYLEABLE;
	public static final int[] O5_STYLEABLE;
	public static final int[] P5_STYLEABLE;
	public static final int[] Q5_STYLEABLE;
	public static final int[] R5_STYLEABLE;
	public static final int[] S5_STYLEABLE;
	public static final int[] T5_STYLEABLE;
	public static final int[] U5_STYLEABLE;
	public static final int[] w6_STYLEABLE;
	public static final int[] K6_STYLEABLE;
	public static final int[] M6_STYLEABLE;
	public static final int[] f8_STYLEABLE;
	public static final int[] j8_STYLEABLE;
	public static final int[] k8_STYLEABLE;
	public static final int[] l8_STYLEABLE;
	public static final int[] m8_STYLEABLE;
	public static final int[] n8_STYLEABLE;
	public static final int[] o8_STYLEABLE;
	public static final int[] p8_STYLEABLE;
	public static final int[] q8_STYLEABLE;
	public static final int[] r8_STYLEABLE;
	/**
	 * From here on, each constant is a zero-based position inside one of the tables above. They
	 * are listed alphabetically by letter, upper-case before lower-case, then by digit, so
	 * neighbouring lines usually belong to different tables. Each is a static final int with a
	 * literal value. The compiler therefore copies the number into every class that uses it, and
	 * already compiled callers keep the old number until they are rebuilt. Reading one of these
	 * constants never triggers the static block.
	 */
	public static final int A0_INDEX=17;
	public static final int A3_INDEX=8;
	public static final int A4_INDEX=4;
	public static final int A6_INDEX=3;
	/**
	 * The names ending in 7 form one continuous run of positions. a7_INDEX through z7_INDEX cover
	 * 13 to 38, A7_INDEX picks up at 39, and the capital letters climb to Z7_INDEX at 66. The run
	 * then carries on through the 8 names from a8_INDEX (67) to e8_INDEX (71). A position of n is
	 * only valid against a table with at least n+1 entries, so this run needs a long table.
	 */
	public static final int A7_INDEX=39;
	public static final int B0_INDEX=18;
	public static final int B3_INDEX=9;
	public static final int B6_INDEX=4;
	public static final int B7_INDEX=40;
	public static final int C0_INDEX=19;
	/**
	 * Several constants in a row here hold 0, and others repeat 1, 2 and so on, because every
	 * table starts at position 0. Equal values do not make two constants interchangeable. Each
	 * still belongs with its own table, and a renumbering of one table changes only its own
	 * constants.
	 */
	public static final int C1_INDEX=0;
	public static final int C2_INDEX=0;
	public static final int C4_INDEX=0;
	public static final int C5_INDEX=0;
	public static final int C6_INDEX=5;
	public static final int C7_INDEX=41;
	public static final int D0_INDEX=20;
	public static final int D1_INDEX=1;
	public static final int D2_INDEX=1;
	public static final int D4_INDEX=1;
	public static final int D5_INDEX=1;
	public static final int D6_INDEX=6;
	public static final int D7_INDEX=42;
	public static final int E0_INDEX=21;
	public static final int E2_INDEX=2;
	public static final int E3_INDEX=0;
	public static final int E4_INDEX=2;
	public static final int E5_INDEX=2;
	public static final int E6_INDEX=7;
	public static final int E7_INDEX=43;
	public static final int F0_INDEX=23;
	public static final int F1_INDEX=0;
	public static final int F2_INDEX=3;
	public static final int F3_INDEX=1;
	public static final int F4_INDEX=3;
	public static final int F5_INDEX=3;
	public static final int F6_INDEX=8;
	public static final int F7_INDEX=44;
	/**
	 * Together with H_INDEX through Z_INDEX, this forms a run of positions from 0 for G up to 19
	 * for Z. That needs a table of at least 20 entries. The lower-case names with no digit, l
	 * through t (0 to 8) and w through y (0 to 2), form two separate short runs.
	 */
	public static final int G_INDEX=0;
	public static final int G1_INDEX=1;
	public static final int G2_INDEX=4;
	public static final int G3_INDEX=2;
	public static final int G4_INDEX=4;
	public static final int G5_INDEX=4;
	public static final int G6_INDEX=9;
	public static final int G7_INDEX=45;
	public static final int H_INDEX=1;
	public static final int H1_INDEX=2;
	public static final int H2_INDEX=5;
	public static final int H3_INDEX=3;
	public static final int H4_INDEX=5;
	public static final int H5_INDEX=5;
	public static final int H6_INDEX=10;
	public static final int H7_INDEX=46;
	public static final int I_INDEX=2;
	public static final int I3_INDEX=4;
	public static final int I4_INDEX=6;
	public static final int I5_INDEX=6;
	public static final int I6_INDEX=12;
	public static final int I7_INDEX=47;
	public static final int J_INDEX=3;
	public static final int J2_INDEX=0;
	public static final int J3_INDEX=6;
	public static final int J4_INDEX=7;
	public static final int J5_INDEX=7;
	public static final int J6_INDEX=14;
	public static final int J7_INDEX=48;
	public static final int K_INDEX=4;
	public static final int K2_INDEX=1;
	public static final int K3_INDEX=7;
	public static final int K4_INDEX=8;
	public static final int K5_INDEX=8;
	public static final int K7_INDEX=49;
	public static final int L_INDEX=5;
	public static final int L0_INDEX=0;
	public static final int L2_INDEX=2;
	public static final int L3_INDEX=8;
	public static final int L4_INDEX=9;
	public static final int L5_INDEX=9;
	public static final int L6_INDEX=0;
	public static final int L7_INDEX=50;
	public static final int M_INDEX=6;
	public static final int M0_INDEX=1;
	public static final int M2_INDEX=3;
	public static final int M3_INDEX=9;
	public static final int M4_INDEX=10;
	public static final int M7_INDEX=51;
	public static final int N_INDEX=7;
	public static final int N0_INDEX=3;
	public static final int N2_INDEX=4;
	public static final int N3_INDEX=10;
	public static final int N4_INDEX=11;
	public static final int N6_INDEX=0;
	public static final int N7_INDEX=52;
	public static final int O_INDEX=8;
	public static final int O0_INDEX=4;
	public static final int O2_INDEX=5;
	public static final int O4_INDEX=12;
	public static final int O6_INDEX=1;
	public static final int O7_INDEX=53;
	public static final int P_INDEX=9;
	public static final int P0_INDEX=5;
	public static final int P2_INDEX=6;
	public static final int P4_INDEX=13;
	public static final int P6_INDEX=2;
	public static final int P7_INDEX=54;
	public static final int Q_INDEX=10;
	public static final int Q0_INDEX=6;
	public static final int Q2_INDEX=7;
	public static final int Q6_INDEX=3;
	public static final int Q7_INDEX=55;
	public static final int R_INDEX=11;
	public static final int R0_INDEX=7;
	public static final int R2_INDEX=8;
	public static final int R3_INDEX=0;
	public static final int R6_INDEX=4;
	public static final int R7_INDEX=56;
	public static final int S_INDEX=12;
	public static final int S0_INDEX=8;
	public static final int S2_INDEX=9;
	public static final int S3_INDEX=1;
	public static final int S6_INDEX=5;
	public static final int S7_INDEX=57;
	public static final int T_INDEX=13;
	public static final int T0_INDEX=9;
	public static final int T2_INDEX=10;
	public static final int T6_INDEX=6;
	public static final int T7_INDEX=58;
	public static final int U_INDEX=14;
	public static final int U0_INDEX=10;
	public static final int U2_INDEX=11;
	public static final int U3_INDEX=0;
	public static final int U6_INDEX=7;
	public static final int U7_INDEX=59;
	public static final int V_INDEX=15;
	public static final int V0_INDEX=11;
	public static final int V2_INDEX=12;
	public static final int V3_INDEX=1;
	public static final int V5_INDEX=0;
	public static final int V6_INDEX=8;
	public static final int V7_INDEX=62;
	public static final int W_INDEX=16;
	public static final int W0_INDEX=12;
	public static final int W2_INDEX=13;
	public static final int W5_INDEX=1;
	public static final int W6_INDEX=9;
	public static final int W7_INDEX=63;
	public static final int X_INDEX=17;
	public static final int X0_INDEX=13;
	public static final int X1_INDEX=0;
	public static final int X2_INDEX=14;
	public static final int X5_INDEX=2;
	public static final int X6_INDEX=10;
	public static final int X7_INDEX=64;
	public static final int Y_INDEX=18;
	public static final int Y0_INDEX=14;
	public static final int Y1_INDEX=1;
	public static final int Y2_INDEX=15;
	public static final int Y3_INDEX=0;
	public static final int Y4_INDEX=0;
	public static final int Y5_INDEX=3;
	public static final int Y6_INDEX=11;
	public static final int Y7_INDEX=65;
	public static final int Z_INDEX=19;
	public static final int Z0_INDEX=15;
	public static final int Z2_INDEX=16;
	public static final int Z3_INDEX=1;
	public static final int Z5_INDEX=4;
	public static final int Z6_INDEX=12;
	public static final int Z7_INDEX=66;
	public static final int a0_INDEX=20;
	public static final int a1_INDEX=16;
	public static final int a3_INDEX=19;
	public static final int a4_INDEX=2;
	public static final int a6_INDEX=5;
	public static final int a7_INDEX=13;
	/**
	 * Continues the run that Z7_INDEX left at 66. It ends at e8_INDEX with 71, the largest value
	 * among these constants, so the table it indexes must hold at least 72 entries. E_STYLEABLE,
	 * M1_STYLEABLE and M6_STYLEABLE in the static block are at least that long; M6_STYLEABLE has
	 * exactly 72 entries, positions 0 to 71.
	 */
	public static final int a8_INDEX=67;
	public static final int b0_INDEX=21;
	public static final int b1_INDEX=17;
	public static final int b2_INDEX=0;
	public static final int b3_INDEX=20;
	public static final int b6_INDEX=6;
	public static final int b7_INDEX=14;
	public static final int b8_INDEX=68;
	public static final int c1_INDEX=18;
	public static final int c3_INDEX=21;
	public static final int c4_INDEX=0;
	public static final int c6_INDEX=7;
	public static final int c7_INDEX=15;
	public static final int c8_INDEX=69;
	public static final int d1_INDEX=19;
	public static final int d4_INDEX=1;
	public static final int d6_INDEX=8;
	public static final int d7_INDEX=16;
	public static final int d8_INDEX=70;
	public static final int e1_INDEX=20;
	public static final int e3_INDEX=0;
	public static final int e4_INDEX=2;
	public static final int e5_INDEX=0;
	public static final int e6_INDEX=9;
	public static final int e7_INDEX=17;
	public static final int e8_INDEX=71;
	public static final int f0_INDEX=0;
	public static final int f1_INDEX=21;
	public static final int f3_INDEX=1;
	public static final int f6_INDEX=10;
	public static final int f7_INDEX=18;
	public static final int g0_INDEX=1;
	public static final int g1_INDEX=22;
	public static final int g2_INDEX=0;
	public static final int g3_INDEX=2;
	public static final int g6_INDEX=11;
	public static final int g7_INDEX=19;
	/**
	 * g8_INDEX, h8_INDEX and i8_INDEX give positions 0, 1 and 2. Any table they are used with
	 * therefore needs at least three entries; a shorter one such as f2_STYLEABLE or r8_STYLEABLE
	 * (three values each) is the minimum.
	 */
	public static final int g8_INDEX=0;
	public static final int h0_INDEX=2;
	public static final int h1_INDEX=23;
	public static final int h2_INDEX=1;
	public static final int h3_INDEX=3;
	public static final int h4_INDEX=0;
	public static final int h6_INDEX=12;
	public static final int h7_INDEX=20;
	public static final int h8_INDEX=1;
	public static final int i1_INDEX=24;
	public static final int i2_INDEX=2;
	public static final int i4_INDEX=1;
	public static final int i5_INDEX=0;
	public static final int i6_INDEX=13;
	public static final int i7_INDEX=21;
	public static final int i8_INDEX=2;
	public static final int j0_INDEX=0;
	public static final int j1_INDEX=25;
	public static final int j3_INDEX=1;
	public static final int j4_INDEX=2;
	public static final int j5_INDEX=1;
	public static final int j6_INDEX=14;
	public static final int j7_INDEX=22;
	public static final int k0_INDEX=1;
	public static final int k1_INDEX=26;
	public static final int k3_INDEX=2;
	public static final int k4_INDEX=3;
	public static final int k5_INDEX=2;
	public static final int k6_INDEX=15;
	public static final int k7_INDEX=23;
	public static final int l_INDEX=0;
	public static final int l0_INDEX=2;
	public static final int l1_INDEX=27;
	public static final int l3_INDEX=3;
	public static final int l4_INDEX=4;
	public static final int l5_INDEX=3;
	public static final int l6_INDEX=16;
	public static final int l7_INDEX=24;
	public static final int m_INDEX=1;
	public static final int m0_INDEX=3;
	public static final int m1_INDEX=28;
	public static final int m3_INDEX=4;
	public static final int m5_INDEX=4;
	public static final int m6_INDEX=17;
	public static final int m7_INDEX=25;
	public static final int n_INDEX=2;
	public static final int n0_INDEX=4;
	public static final int n1_INDEX=29;
	public static final int n3_INDEX=6;
	public static final int n5_INDEX=5;
	public static final int n6_INDEX=18;
	public static final int n7_INDEX=26;
	public static final int o_INDEX=3;
	public static final int o0_INDEX=5;
	public static final int o1_INDEX=30;
	public static final int o3_INDEX=7;
	public static final int o5_INDEX=6;
	public static final int o6_INDEX=19;
	public static final int o7_INDEX=27;
	public static final int p_INDEX=4;
	public static final int p0_INDEX=6;
	public static final int p1_INDEX=31;
	public static final int p3_INDEX=8;
	public static final int p5_INDEX=7;
	public static final int p6_INDEX=20;
	public static final int p7_INDEX=28;
	public static final int q_INDEX=5;
	public static final int q0_INDEX=7;
	public static final int q1_INDEX=32;
	public static final int q3_INDEX=9;
	public static final int q5_INDEX=8;
	public static final int q6_INDEX=21;
	public static final int q7_INDEX=29;
	public static final int r_INDEX=6;
	public static final int r0_INDEX=8;
	public static final int r1_INDEX=33;
	public static final int r5_INDEX=9;
	public static final int r6_INDEX=22;
	public static final int r7_INDEX=30;
	public static final int s_INDEX=7;
	public static final int s0_INDEX=9;
	public static final int s1_INDEX=34;
	public static final int s3_INDEX=0;
	public static final int s6_INDEX=23;
	public static final int s7_INDEX=31;
	public static final int t_INDEX=8;
	public static final int t0_INDEX=10;
	public static final int t1_INDEX=35;
	public static final int t3_INDEX=1;
	public static final int t6_INDEX=24;
	public static final int t7_INDEX=32;
	public static final int u0_INDEX=11;
	public static final int u1_INDEX=36;
	public static final int u3_INDEX=2;
	public static final int u5_INDEX=2;
	public static final int u6_INDEX=25;
	public static final int u7_INDEX=33;
	public static final int v0_INDEX=12;
	public static final int v1_INDEX=37;
	public static final int v3_INDEX=3;
	public static final int v5_INDEX=3;
	public static final int v6_INDEX=26;
	public static final int v7_INDEX=34;
	public static final int w_INDEX=0;
	public static final int w0_INDEX=13;
	public static final int w1_INDEX=39;
	public static final int w3_INDEX=4;
	public static final int w4_INDEX=0;
	public static final int w5_INDEX=4;
	public static final int w7_INDEX=35;
	public static final int x_INDEX=1;
	public static final int x0_INDEX=14;
	public static final int x1_INDEX=40;
	public static final int x3_INDEX=5;
	public static final int x4_INDEX=1;
	public static final int x5_INDEX=5;
	public static final int x6_INDEX=0;
	public static final int x7_INDEX=36;
	public static final int y_INDEX=2;
	public static final int y0_INDEX=15;
	public static final int y1_INDEX=41;
	public static final int y3_INDEX=6;
	public static final int y4_INDEX=2;
	public static final int y5_INDEX=6;
	public static final int y6_INDEX=1;
	public static final int y7_INDEX=37;
	public static final int z0_INDEX=16;
	public static final int z3_INDEX=7;
	public static final int z4_INDEX=3;
	public static final int z6_INDEX=2;
	public static final int z7_INDEX=38;
	static{
		// The static block runs once, when the class is first initialized, for example on the
		// first read of any array field. The assignments execute top to bottom. This first table
		// gets 29 values, so a_STYLEABLE[28] is 2130969882, the last entry, and a_STYLEABLE[29]
		// throws. Every value is positive: the largest in the block, 2130969964, stays below
		// Integer.MAX_VALUE of 2147483647, so no literal overflows int.
		a_STYLEABLE=new int[]{2130968668,2130968675,2130968676,2130968927,2130968928,2130968929,2130968930,2130968931,2130968932,2130968972,2130969003,2130969004,2130969037,2130969169,2130969177,2130969184,2130969185,2130969189,2130969203,2130969234,2130969358,2130969527,2130969585,2130969605,2130969606,2130969736,2130969740,2130969868,2130969882};
		// A one-element table, so position 0 is the only valid index. The same value, 16842931,
		// also opens R1_STYLEABLE, R4_STYLEABLE and w2_STYLEABLE, showing that one identifier can
		// appear in many tables.
		b_STYLEABLE=new int[]{16842931};
		c_STYLEABLE=new int[]{16843071};
		d_STYLEABLE=new int[]{};
		// The values within this and the other tables run in ascending order. The ones near 16.8
		// million come before the ones near 2.13 billion. Inserting a value at its sorted spot
		// shifts every later entry by one, so any index constant numbered for a later position in
		// that table must grow by one as well. Here the first two entries match positions 0 and 1
		// of a_STYLEABLE, but from position 2 onward the tables differ.
		e_STYLEABLE=new int[]{2130968668,2130968675,2130968829,2130969169,2130969740,2130969882};
		f_STYLEABLE=new int[]{2130969071,2130969209};
		g_STYLEABLE=new int[]{16842994,2130968740,2130968743,2130969346,2130969347,2130969521,2130969677,2130969685};
		h_STYLEABLE=new int[]{16843036,16843156,16843157,16843158,16843532,16843533};
		i_STYLEABLE=new int[]{16842960,16843161};
		j_STYLEABLE=new int[]{16843161,16843849,16843850,16843851};
		// 2130969037 sits at position 3 here, after three lower-band values. The same number is at
		// position 12 in a_STYLEABLE and is the only entry, at position 0, in U1_STYLEABLE. A
		// value has no fixed position across tables; only the table plus its own index constant
		// pins it down.
		k_STYLEABLE=new int[]{16842964,16843919,16844096,2130969037,2130969072,2130969335,2130969336,2130969337,2130969725};
		u_STYLEABLE=new int[]{2130969716,2130969717,2130969721,2130969722};
		v_STYLEABLE=new int[]{2130969332,2130969333,2130969334};
		// A second empty table; the same zero-length rules as d_STYLEABLE apply.
		z_STYLEABLE=new int[]{};
		A_STYLEABLE=new int[]{16843033,2130969704,2130969865,2130969866};
		B_STYLEABLE=new int[]{16843074,2130969859,2130969860,2130969861};
		C_STYLEABLE=new int[]{16842804,16843117,16843118,16843119,16843120,16843666,16843667};
		D_STYLEABLE=new int[]{16842804,2130968657,2130968658,2130968659,2130968660,2130968661,2130969016,2130969017,2130969018,2130969019,2130969021,2130969022,2130969023,2130969024,2130969041,2130969106,2130969142,2130969152,2130969262,2130969339,2130969792,2130969841};
		// Opens with two lower-band values, 16842839 and 16842926, followed by a long ascending
		// run of upper-band values. Because of its length, this table is one of the few that a
		// position as high as 71 can address.
		E_STYLEABLE=new int[]{16842839,16842926,2130968588,2130968589,2130968590,2130968591,2130968592,2130968593,2130968594,2130968595,2130968596,2130968597,2130968598,2130968599,2130968600,2130968602,2130968603,2130968604,2130968605,2130968606,2130968607,2130968608,2130968609,2130968610,2130968611,2130968612,2130968613,2130968614,2130968615,2130968616,2130968617,2130968618,2130968619,2130968620,2130968625,2130968629,2130968630,2130968631,2130968632,2130968655,2130968711,2130968730,2130968731,2130968732,2130968733,2130968734,2130968745,2130968746,2130968780,2130968792,2130968842,2130968843,2130968844,2130968846,2130968847,2130968848,2130968849,2130968874,2130968876,2130968898,2130968942,2130968994,2130968999,2130969000,2130969006,2130969011,2130969028,2130969029,2130969033,2130969034,2130969036,2130969184,2130969201,2130969342,2130969343,2130969344,2130969345,2130969348,2130969349,2130969350,2130969351,2130969352,2130969353,2130969354,2130969355,2130969356,2130969556,2130969557,2130969558,2130969584,2130969586,2130969610,2130969612,2130969613,2130969614,2130969639,2130969644,2130969646,2130969647,2130969696,2130969697,2130969753,2130969815,2130969817,2130969818,2130969819,2130969821,2130969822,2130969823,2130969824,2130969830,2130969831,2130969885,2130969886,2130969889,2130969890,2130969937,2130969947,2130969948,2130969949,2130969950,2130969951,2130969952,2130969953,2130969954,2130969955,2130969956};
		F_STYLEABLE=new int[]{2130968669,2130968679,2130968680,2130968681,2130968682,2130968683,2130968685,2130968686,2130968687,2130968688,2130968689,2130968690,2130968691,2130968692,2130968693,2130969186,2130969187,2130969446,2130969535,2130969537,2130969935,2130969936};
		c0_STYLEABLE=new int[]{16843065,2130969174,2130969204,2130969460,2130969668,2130969670,2130969898,2130969901,2130969906};
		d0_STYLEABLE=new int[]{2130968627,2130968677,2130969037,2130969090,2130969091,2130969092,2130969093,2130969094,2130969095,2130969096,2130969178,2130969455,2130969526,2130969549,2130969551,2130969552,2130969620};
		e0_STYLEABLE=new int[]{16843072,2130968918,2130969227};
		i0_STYLEABLE=new int[]{16843039,16843040,16843840,2130968677,2130968700,2130968701,2130968702,2130968703,2130968704,2130968706,2130968707,2130968708,2130968709,2130969163,2130969386,2130969387,2130969388,2130969549,2130969551,2130969552,2130969555,2130969650,2130969658,2130969667};
		G0_STYLEABLE=new int[]{2130968636};
		H0_STYLEABLE=new int[]{2130969609,2130969665};
		I0_STYLEABLE=new int[]{16843071,16843072,2130968764,2130968765,2130968766,2130968768,2130968769,2130968770,2130968933,2130968934,2130968936,2130968937,2130968939};
		J0_STYLEABLE=new int[]{16843016,2130968776,2130968777,2130968778};
		K0_STYLEABLE=new int[]{16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130968784,2130968785,2130968789,2130968790,2130968793,2130968794,2130968795,2130968797,2130968798,2130968799,2130968800,2130968801,2130968802,2130968803,2130968808,2130968809,2130968810,2130968812,2130968822,2130968823,2130968824,2130968825,2130968826,2130968827,2130968828,2130969055,2130969175,2130969190,2130969195,2130969623,2130969650,2130969658,2130969672,2130969832,2130969842};
		z1_STYLEABLE=new int[]{2130968783,2130968804,2130968805,2130968806,2130969648,2130969686,2130969688};
		A1_STYLEABLE=new int[]{2130969205,2130969207,2130969208};
		B1_STYLEABLE=new int[]{2130968818,2130968821};
		E1_STYLEABLE=new int[]{2130968819,2130969426,2130969649};
		I1_STYLEABLE=new int[]{2130968833,2130968834,2130968835,2130968940,2130969074,2130969075,2130969076,2130969077,2130969078,2130969079,2130969080,2130969081,2130969089,2130969155,2130969450,2130969633,2130969635,2130969726,2130969868,2130969870,2130969871,2130969878,2130969881,2130969884};
		J1_STYLEABLE=new int[]{2130969276,2130969277};
		K1_STYLEABLE=new int[]{16843173,16843551,16844359,2130968637,2130969258};
		L1_STYLEABLE=new int[]{16843015,2130968736,2130968749,2130968750};
		// Mixes 27 lower-band values, positions 0 to 26, with a long upper-band run. The final
		// entry, 2130969938, has no counterpart at the end of P1_STYLEABLE, so the two tables also
		// differ in length and in their last positions.
		M1_STYLEABLE=new int[]{16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968644,2130968695,2130968696,2130968697,2130968773,2130968922,2130968923,2130969015,2130969122,2130969123,2130969124,2130969125,2130969126,2130969127,2130969128,2130969129,2130969130,2130969131,2130969132,2130969133,2130969134,2130969136,2130969137,2130969138,2130969139,2130969140,2130969278,2130969279,2130969280,2130969281,2130969282,2130969283,2130969284,2130969285,2130969286,2130969287,2130969288,2130969289,2130969290,2130969291,2130969292,2130969293,2130969294,2130969295,2130969296,2130969297,2130969298,2130969299,2130969300,2130969301,2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,2130969308,2130969309,2130969310,2130969311,2130969312,2130969313,2130969314,2130969315,2130969316,2130969317,2130969318,2130969319,2130969321,2130969322,2130969323,2130969324,2130969325,2130969326,2130969327,2130969328,2130969502,2130969503,2130969564,2130969572,2130969910,2130969912,2130969938};
		N1_STYLEABLE=new int[]{16842948,16842965,16842966,16842967,16842968,16842969,16842972,16843039,16843040,16843071,16843072,16843699,16843700,16843840,2130968695,2130968696,2130968697,2130968773,2130968919,2130968922,2130968923,2130969122,2130969123,2130969124,2130969125,2130969126,2130969127,2130969128,2130969129,2130969130,2130969131,2130969132,2130969133,2130969134,2130969136,2130969137,2130969138,2130969139,2130969140,2130969270,2130969278,2130969279,2130969280,2130969281,2130969282,2130969283,2130969284,2130969285,2130969286,2130969287,2130969288,2130969289,2130969290,2130969291,2130969292,2130969293,2130969294,2130969295,2130969296,2130969297,2130969298,2130969299,2130969300,2130969301,2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,2130969308,2130969309,2130969310,2130969311,2130969312,2130969313,2130969314,2130969315,2130969316,2130969317,2130969318,2130969319,2130969321,2130969322,2130969323,2130969324,2130969325,2130969326,2130969327,2130969328,2130969331};
		O1_STYLEABLE=new int[]{2130968925,2130969577};
		// Shares its first thirteen entries, positions 0 to 12, with M1_STYLEABLE. It then inserts
		// 16843189 and 16843190 at positions 13 and 14. As a result, 16843551, which M1_STYLEABLE
		// holds at position 13, sits at position 15 here, and most later shared values are shifted
		// by two. An index constant numbered for one of these tables picks a different value, or
		// runs past the end, when used with the other.
		P1_STYLEABLE=new int[]{16842948,16842960,16842972,16842996,16842997,16842999,16843000,16843001,16843002,16843039,16843040,16843071,16843072,16843189,16843190,16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843701,16843702,16843770,16843840,2130968644,2130968695,2130968696,2130968697,2130968773,2130968922,2130968923,2130968992,2130969015,2130969122,2130969123,2130969124,2130969125,2130969126,2130969127,2130969128,2130969129,2130969130,2130969131,2130969132,2130969133,2130969134,2130969136,2130969137,2130969138,2130969139,2130969140,2130969278,2130969279,2130969280,2130969281,2130969282,2130969283,2130969284,2130969285,2130969286,2130969287,2130969288,2130969289,2130969290,2130969291,2130969292,2130969293,2130969294,2130969295,2130969296,2130969297,2130969298,2130969299,2130969300,2130969301,2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,2130969308,2130969309,2130969310,2130969311,2130969312,2130969313,2130969314,2130969315,2130969316,2130969317,2130969318,2130969319,2130969321,2130969322,2130969323,2130969324,2130969325,2130969326,2130969327,2130969328,2130969502,2130969503,2130969564,2130969572,2130969910,2130969912};
		Q1_STYLEABLE=new int[]{2130969257,2130969724};
		R1_STYLEABLE=new int[]{16842931,2130969273,2130969274,2130969275,2130969320,2130969329,2130969330};
		S1_STYLEABLE=new int[]{2130968654,2130968966,2130968967,2130968968,2130968969,2130968970,2130968971,2130968973,2130968974};
		T1_STYLEABLE=new int[]{2130968652,2130968653,2130968694,2130968841,2130969020,2130969162,2130969695,2130969844};
		U1_STYLEABLE=new int[]{2130969037};
		V1_STYLEABLE=new int[]{2130968832,2130969037,2130969082,2130969083,2130969175,2130969672,2130969678};
		W1_STYLEABLE=new int[]{2130968698,2130968699};
		Z1_STYLEABLE=new int[]{16842766,2130968677,2130968678,2130968710,2130969037,2130969055,2130969097,2130969098,2130969175,2130969188,2130969448,2130969602,2130969623,2130969650,2130969658,2130969672,2130969928};
		a2_STYLEABLE=new int[]{2130968698};
		c2_STYLEABLE=new int[]{2130969245,2130969340};
		d2_STYLEABLE=new int[]{2130969143,2130969144,2130969145,2130969146,2130969147,2130969148,2130969149,2130969150};
		e2_STYLEABLE=new int[]{16844082,16844083,16844095,16844143,16844144,2130969141,2130969151,2130969152,2130969153,2130969917};
		f2_STYLEABLE=new int[]{16843017,16843264,2130969157};
		j2_STYLEABLE=new int[]{16842755,16842960,16842961};
		k2_STYLEABLE=new int[]{16842755,16842961};
		l2_STYLEABLE=new int[]{16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
		m2_STYLEABLE=new int[]{16843173,16844052};
		n2_STYLEABLE=new int[]{2130968639,2130968729,2130968941,2130968962,2130969547,2130969624,2130969625,2130969627,2130969940};
		o2_STYLEABLE=new int[]{2130969386,2130969387,2130969388,2130969549,2130969551,2130969552,2130969555};
		// Has 18 entries. Its ten lower-band values begin with 16843551 through 16843560, and six
		// upper-band values follow. q2_STYLEABLE and s2_STYLEABLE drop 16843552 and 16843553 from
		// that opening run, so their shared values sit two positions lower than here.
		p2_STYLEABLE=new int[]{16843551,16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968965,2130969161,2130969502,2130969504,2130969910,2130969912};
		// Matches s2_STYLEABLE for its first 16 entries, positions 0 to 15, then ends with
		// 2130969942 through 2130969945. s2_STYLEABLE ends with 2130969941 through 2130969944
		// instead. As a result, 2130969942 is at position 16 here but at position 17 there, and
		// both tables have 20 entries.
		q2_STYLEABLE=new int[]{16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968965,2130969161,2130969502,2130969504,2130969910,2130969912,2130969942,2130969943,2130969944,2130969945};
		r2_STYLEABLE=new int[]{2130968965,2130969015,2130969161,2130969255,2130969504,2130969564,2130969566,2130969567,2130969568,2130969569,2130969689,2130969910};
		s2_STYLEABLE=new int[]{16843551,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840,2130968965,2130969161,2130969502,2130969504,2130969910,2130969912,2130969941,2130969942,2130969943,2130969944};
		t2_STYLEABLE=new int[]{2130969161,2130969504,2130969505,2130969506,2130969538,2130969540,2130969541,2130969914,2130969915,2130969916};
		// Carries much of the same upper-band run as M1_STYLEABLE and N1_STYLEABLE but only nine
		// lower-band values. The shared run therefore begins at position 9 here, while in
		// N1_STYLEABLE it begins at position 14.
		u2_STYLEABLE=new int[]{16842948,16842996,16842997,16842999,16843000,16843001,16843002,16843701,16843702,2130968695,2130968696,2130968697,2130968773,2130968922,2130968923,2130969278,2130969279,2130969280,2130969281,2130969282,2130969283,2130969284,2130969285,2130969286,2130969287,2130969288,2130969289,2130969290,2130969291,2130969292,2130969293,2130969294,2130969295,2130969296,2130969297,2130969298,2130969299,2130969300,2130969301,2130969302,2130969303,2130969304,2130969305,2130969306,2130969307,2130969308,2130969310,2130969311,2130969312,2130969313,2130969314,2130969315,2130969316,2130969317,2130969318,2130969319,2130969321,2130969322,2130969323,2130969324,2130969325,2130969326,2130969327,2130969328,2130969447,2130969452,2130969459,2130969463};
		v2_STYLEABLE=new int[]{16842927,16842948,16843046,16843047,16843048,2130969004,2130969009,2130969453,2130969671};
		w2_STYLEABLE=new int[]{16842931,16842996,16842997,16843137};
		x2_STYLEABLE=new int[]{2130969202,2130969206};
		y2_STYLEABLE=new int[]{16843436,16843437};
		z2_STYLEABLE=new int[]{2130968670,2130968671,2130968672,2130968673};
		A2_STYLEABLE=new int[]{2130969398,2130969399,2130969400,2130969401,2130969402,2130969403};
		B2_STYLEABLE=new int[]{16843296,16843916,2130969681,2130969682,2130969683,2130969684};
		I2_STYLEABLE=new int[]{16842964,16843191,16843192,16843193,16843194,16843237,2130968677,2130968678,2130968950, 2130969037,2130969189,2130969191,2130969192,2130969193,2130969196,2130969197,2130969623,2130969650,2130969658,2130969727,2130969728,2130969883};
		d3_STYLEABLE=new int[]{16842766,2130968782,2130969648,2130969688};
		i3_STYLEABLE=new int[]{16843277,2130968978,2130968979,2130968980,2130968981,2130969533,2130969611,2130969962,2130969963,2130969964};
		r3_STYLEABLE=new int[]{16843191,16843192,16843193,16843194,2130969224,2130969238,2130969239,2130969246,2130969247,2130969251};
		C3_STYLEABLE=new int[]{16843237,2130968767,2130968784,2130968786,2130968787,2130968788,2130968789,2130969623,2130969650,2130969658,2130969718,2130969727,2130969728};
		D3_STYLEABLE=new int[]{16843015,2130968736,2130968739,2130968741,2130968742,2130968749,2130968772,2130968791,2130969060,2130969067,2130969930};
		O3_STYLEABLE=new int[]{2130969719,2130969720};
		P3_STYLEABLE=new int[]{2130969005,2130969007,2130969008,2130969010,2130969263};
		Q3_STYLEABLE=new int[]{2130968749,2130969930};
		T3_STYLEABLE=new int[]{2130969650,2130969658};
		W3_STYLEABLE=new int[]{2130969847,2130969848,2130969849,2130969902,2130969903,2130969904};
		X3_STYLEABLE=new int[]{16843958,16844159,2130969339};
		b4_STYLEABLE=new int[]{16842804,16844159,2130969339};
		f4_STYLEABLE=new int[]{2130968820,2130969256};
		g4_STYLEABLE=new int[]{2130969359,2130969361,2130969526,2130969737,2130969869};
		m4_STYLEABLE=new int[]{16842766,16842960,16843156,16843230,16843231,16843232};
		n4_STYLEABLE=new int[]{16842754,16842766,16842960,16843014,16843156,16843230,16843231,16843233,16843234,16843235,16843236,16843237,16843375,2130968601,2130968621,2130968623,2130968638,2130968926,2130969196,2130969197,2130969536,2130969669,2130969892};
		o4_STYLEABLE=new int[]{16842926,16843052,16843053,16843054,16843055,16843056,16843057,2130969601,2130969730};
		p4_STYLEABLE=new int[]{2130969464,2130969465,2130969466,2130969467,2130969468,2130969469};
		q4_STYLEABLE=new int[]{2130968644,2130969015,2130969501,2130969503,2130969564,2130969910};
		r4_STYLEABLE=new int[]{2130969539,2130969542};
		s4_STYLEABLE=new int[]{2130968649,2130968964,2130969270,2130969470,2130969502,2130969673};
		t4_STYLEABLE=new int[]{2130968982,2130969271};
		u4_STYLEABLE=new int[]{2130969788,2130969789,2130969790};
		v4_STYLEABLE=new int[]{16843093,16843097,16843173,2130969385,2130969650};
		B4_STYLEABLE=new int[]{2130968677,2130969037,2130969222,2130969223,2130969229,2130969230,2130969235,2130969236,2130969237,2130969249,2130969250,2130969251,2130969261,2130969454};
		Q4_STYLEABLE=new int[]{2130969168,2130969233,2130969456,2130969549,2130969555};
		R4_STYLEABLE=new int[]{16842931,16842964,16842973,16843039,2130968713,2130969007,2130969008,2130969026,2130969037,2130969168,2130969223,2130969226,2130969228,2130969229,2130969230,2130969232,2130969237,2130969238,2130969239,2130969240,2130969241,2130969242,2130969243,2130969244,2130969248,2130969251,2130969252,2130969454,2130969650,2130969658,2130969731,2130969732,2130969733,2130969734,2130969893};
		S4_STYLEABLE=new int[]{2130968817,2130969786};
		T4_STYLEABLE=new int[]{2130969012,2130969013,2130969014,2130969338,2130969443,2130969451,2130969507,2130969531,2130969543,2130969894,2130969895,2130969896};
		U4_STYLEABLE=new int[]{16843126,16843465,2130969546};
		V4_STYLEABLE=new int[]{2130969715};
		W4_STYLEABLE=new int[]{16842972,16843551,2130969309,2130969502,2130969938};
		X4_STYLEABLE=new int[]{2130969426};
		Z4_STYLEABLE=new int[]{2130969461,2130969934};
		a5_STYLEABLE=new int[]{2130969548,2130969554};
		b5_STYLEABLE=new int[]{16842948,16842987,16842993,2130969099,2130969100,2130969101,2130969102,2130969103,2130969272,2130969622,2130969694,2130969705};
		c5_STYLEABLE=new int[]{2130969212};
		d5_STYLEABLE=new int[]{2130968705};
		f5_STYLEABLE=new int[]{16842804,16843087,16843088,2130968983,2130968986,2130969037,2130969156,2130969176,2130969526,2130969727,2130969728,2130969867};
		g5_STYLEABLE=new int[]{16842804,16842970,16843039,16843087,16843088,16843296,16843364,2130968642,2130968643,2130968656,2130968822,2130968917,2130968985,2130969164,2130969168,2130969176,2130969198,2130969269,2130969607,2130969608,2130969636,2130969637,2130969638,2130969735,2130969744,2130969929,2130969939};
		h5_STYLEABLE=new int[]{2130968945,2130968946,2130968947,2130968948,2130968949,2130968951,2130968952,2130968953,2130968954,2130968955};
		s5_STYLEABLE=new int[]{2130968933,2130968934,2130968935,2130968936,2130968937,2130968938,2130968939,2130969650,2130969658,2130969727,2130969728};
		t5_STYLEABLE=new int[]{16843039,16843040,16843840,2130968677,2130968700,2130968944,2130969650,2130969658};
		z5_STYLEABLE=new int[]{16842766,16842788,16843078,16843486,16843487,2130969166,2130969167,2130969259,2130969260,2130969462,2130969845,2130969846,2130969850,2130969851,2130969852,2130969856,2130969857,2130969858,2130969862,2130969863,2130969864,2130969898,2130969899,2130969900,2130969905};
		A5_STYLEABLE=new int[]{2130969691,2130969692,2130969693};
		B5_STYLEABLE=new int[]{16843039,2130968622,2130968646,2130968674,2130968677,2130968678,2130969037,2130969444,2130969650,2130969658};
		M5_STYLEABLE=new int[]{16842930,16843126,16843131,16843362,2130969585};
		N5_STYLEABLE=new int[]{16842960,2130968924};
		// Identical in content and order to h_STYLEABLE, yet assigned a fresh array. Code that
		// compares the two tables with == gets false, while Arrays.equals would report them equal.
		O5_STYLEABLE=new int[]{16843036,16843156,16843157,16843158,16843532,16843533};
		// One-element table holding 16843161. The same value is at position 1 in i_STYLEABLE and
		// at position 0 in j_STYLEABLE, so position 0 reads it here and in j_STYLEABLE but not in
		// i_STYLEABLE.
		P5_STYLEABLE=new int[]{16843161};
		Q5_STYLEABLE=new int[]{2130968987};
		R5_STYLEABLE=new int[]{16843044,16843045,16843074,2130969676,2130969703,2130969749,2130969750,2130969754,2130969853,2130969854,2130969855,2130969897,2130969907,2130969908};
		S5_STYLEABLE=new int[]{2130969930};
		T5_STYLEABLE=new int[]{16842754,16842994,16843087};
		// Holds 27 values, all from the upper band, so valid positions run from 0 to 26. Position
		// 21 holds 2130969778 and position 22 holds 2130969780, which shows that positions count
		// entries rather than steps in value.
		U5_STYLEABLE=new int[]{2130969757,2130969758,2130969759,2130969760,2130969761,2130969762,2130969763,2130969764,2130969765,2130969766,2130969767,2130969768,2130969769,2130969770,2130969771,2130969772,2130969773,2130969774,2130969775,2130969776,2130969777,2130969778,2130969780,2130969781,2130969783,2130969784,2130969785};
		w6_STYLEABLE=new int[]{16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130969142,2130969152,2130969792,2130969841};
		K6_STYLEABLE=new int[]{2130969836};
		// Has exactly 72 entries: seven lower-band values at positions 0 to 6, then 65 upper-band
		// values at positions 7 to 71. A position of 72 or more read against it throws.
		M6_STYLEABLE=new int[]{16842766,16842906,16843039,16843071,16843088,16843095,16843098,2130968718,2130968719,2130968720,2130968721,2130968722,2130968723,2130968724,2130968725,2130968726,2130968727,2130968728,2130968956,2130968957,2130968958,2130968959,2130968960,2130968961,2130969045,2130969046,2130969047,2130969048,2130969049,2130969050,2130969051,2130969052,2130969061,2130969062,2130969063,2130969064,2130969065,2130969066,2130969068,2130969069,2130969073,2130969170,2130969171,2130969172,2130969173,2130969179,2130969180,2130969182,2130969183,2130969559,2130969560,2130969561,2130969562,2130969563,2130969574,2130969575,2130969576,2130969598,2130969599,2130969600,2130969650,2130969658,2130969708,2130969709,2130969710,2130969711,2130969712,2130969713,2130969714,2130969741,2130969742,2130969743};
		f8_STYLEABLE=new int[]{16842804,2130969053,2130969054};
		j8_STYLEABLE=new int[]{16842927,16843072,2130968737,2130968830,2130968831,2130968927,2130968928,2130968929,2130968930,2130968931,2130968932,2130969358,2130969360,2130969445,2130969454,2130969524,2130969525,2130969585,2130969736,2130969738,2130969739,2130969868,2130969872,2130969873,2130969874,2130969875,2130969876,2130969877,2130969879,2130969880};
		k8_STYLEABLE=new int[]{16842804,16842904,16842965,16842998,16843071,16843072,16843087,2130968677};
		l8_STYLEABLE=new int[]{16843552,16843553,16843554,16843555,16843556,16843557,16843558,16843559,16843560,16843770,16843840};
		m8_STYLEABLE=new int[]{16842960,2130968662,2130968920,2130968921,2130969031,2130969271,2130969499,2130969564,2130969706,2130969909,2130969911};
		n8_STYLEABLE=new int[]{2130968924,2130969616,2130969617,2130969618,2130969619};
		o8_STYLEABLE=new int[]{16842752,16842970,2130969550,2130969553,2130969843};
		p8_STYLEABLE=new int[]{16842964,2130968677,2130968678};
		q8_STYLEABLE=new int[]{16842948};
		// The last assignment in the block. Once it completes, class initialization finishes and
		// every array field holds its table. Any table added above must also be declared among the
		// fields, or the assignment will not compile.
		r8_STYLEABLE=new int[]{16842960,16842994,16842995};
	}
}
