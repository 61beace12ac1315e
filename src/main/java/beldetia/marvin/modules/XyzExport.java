/*
 * Writes a molecule as plain XYZ text: an atom count line, a comment line holding the molecule
 * name, then one line per atom with its symbol and x, y, z. Before anything is written, preconvert
 * prepares a three-dimensional molecule with groups expanded. Output accumulates in the inherited
 * stringBuffer, which is cleared at the start of each convert.
 */
package beldetia.marvin.modules;

import beldetia.marvin.io.MolExportModule;
import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;

/**
 * XYZ format exporter; it creates a 3D <b>expanded</b> structure block.
 */
public class XyzExport extends MolExportModule {

    /**
     * Sole conversion routine.
     *
     * @param m input molecular structure.
     */
    public Object convert(Molecule m) {
        stringBuffer.setLength(0);

        Molecule arg = preconvert(m);
        int nat = arg.getNodeCount();

        // number of atoms
        stringBuffer.append(String.valueOf(nat));
        stringBuffer.append("\n");

        // comment line
        stringBuffer.append(arg.getName());
        stringBuffer.append("\n");

        // atom symbols and coordinates
        for (int i = 0; i < nat; i++) {
            MolAtom a = arg.getAtom(i);
            String sym = a.getSymbol();
            // Right-aligns the symbol to three characters, so "C" gets two spaces; a symbol longer
            // than three characters makes substring throw.
            String padding = "   ".substring(sym.length());
            stringBuffer.append(padding);
            stringBuffer.append(sym);

            double x = a.getX();
            double y = a.getY();
            double z = a.getZ();

            appendNumber(x);
            appendNumber(y);
            appendNumber(z);

            stringBuffer.append("\n");
        }

        return stringBuffer.toString();
    }

    /**
     * Enable expansion of abbreviations, brackets.
     */
    protected Molecule preconvert(Molecule arg) {
        Molecule m = super.preconvert(arg);
        // When the parent hands back the caller's own object, a cloneMolecule result is taken
        // instead, so setDim and expandSgroups below act on it rather than on the argument.
        if (m == arg) m = arg.cloneMolecule();

        m.setDim(3);
        m.expandSgroups();

        return m;
    }

    /**
     * Right-aligns d in a 15-character field with five decimals: 2.25 becomes "        2.25000",
     * and a fraction that rounds to 100000 carries into the integer part.
     */
    final private void appendNumber(double d) {
        double ad = Math.abs(d);

        int i = (int) ad;
        int f = (int) (100000 * (ad - i) + 0.5);

        if (f == 100000) { // rounding up of 0.9999999
            i++;
            f = 0;
        }

        String fs = ("00000").concat(String.valueOf(f));
        int len = fs.length();
        fs = fs.substring(len - 5, len);

        String s = (d < 0) ? "         -" : "          ";

        s = s.concat(String.valueOf(i)).concat(".").concat(fs);
        len = s.length();
        s = s.substring(len - 15, len);

        stringBuffer.append(s);
    }
}
