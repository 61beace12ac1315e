package beldetia.struc;

/**
 * An atom of a molecule: its atomic number and its coordinates in Angstrom.
 */
public class MolAtom {
    // Element symbols indexed by atomic number; index 0 holds no element.
    private static final String[] SYMBOLS = (
        "- H He Li Be B C N O F Ne Na Mg Al Si P S Cl Ar K Ca Sc Ti V Cr Mn Fe Co Ni Cu Zn Ga Ge"
        + " As Se Br Kr Rb Sr Y Zr Nb Mo Tc Ru Rh Pd Ag Cd In Sn Sb Te I Xe Cs Ba La Ce Pr Nd Pm"
        + " Sm Eu Gd Tb Dy Ho Er Tm Yb Lu Hf Ta W Re Os Ir Pt Au Hg Tl Pb Bi Po At Rn Fr Ra Ac Th"
        + " Pa U Np Pu Am Cm Bk Cf Es Fm Md No Lr Rf Db Sg Bh Hs Mt Ds Rg Cn Nh Fl Mc Lv Ts Og"
    ).split(" ");

    private final int atno;
    private final double x;
    private final double y;
    private final double z;

    public MolAtom(int atno, double x, double y, double z) {
        this.atno = atno;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getAtno() {
        return atno;
    }

    public String getSymbol() {
        return SYMBOLS[atno];
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
