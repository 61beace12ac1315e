/*
 * Writes a molecule as XYZ text: an atom-count line, a name line, then one line per atom with its
 * symbol and x, y, z coordinates. convert clears the shared stringBuffer, takes a 3D copy with
 * expanded S-groups from preconvert, and appendCoordinate writes each coordinate into that same
 * buffer.
 */
package beldetia.marvin.io.formats.xyz;

import beldetia.marvin.io.MolExportModule;
import beldetia.marvin.util.text.LocaleUtil;
import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;

import java.util.List;

/**
 * Supports writing xyz formatted output files.
 */
public class XYZExport extends MolExportModule {

    protected void getOptionDescriptors(String key, String options, List list) {
        //The given options are replaced by a fixed hydrogen option string.
        super.getOptionDescriptors(key, "H -H", list);
        getOptionDescriptors(LocaleUtil.getResourceBundle(XYZExport.class.getName(), null),
                key, null, list);
    }

    public Object convert(Molecule mol) {
        StringBuffer sb = stringBuffer;
        sb.setLength(0);

        mol = preconvert(mol);

        // Number of atoms
        int count = mol.getNodeCount();
        sb.append(String.valueOf(count));
        // Name
        sb.append("\n");
        sb.append(mol.getName());
        sb.append("\n");

        for (int i = 0; i < count; ++i) {
            MolAtom atom = mol.getAtom(i);
            String symbol = atom.getSymbol();
            // Right-aligns a symbol of up to three characters in a three-character field.
            sb.append("   ".substring(symbol.length()));
            sb.append(symbol);
            double x = atom.getX();
            double y = atom.getY();
            double z = atom.getZ();
            appendCoordinate(x);
            appendCoordinate(y);
            appendCoordinate(z);
            sb.append("\n");
        }
        return sb.toString();
    }

    protected Molecule preconvert(Molecule mol) {
        Molecule r = super.preconvert(mol);
        // Cloning when the parent returns the input object keeps setDim and expandSgroups from
        // changing the caller's molecule.
        if (r == mol) {
            r = mol.cloneMolecule();
        }
        r.setDim(3);
        r.expandSgroups();
        return r;
    }

    private void appendCoordinate(double d) {
        double absd = Math.abs(d);
        int integral = (int)absd;
        int fraction = (int)(100000 * (absd - integral) + 0.5);
        // Rounding can reach 100000: for 1.999996, 99999.6 + 0.5 truncates to 100000, so integral
        // becomes 2 and the last five digits of "00000100000" give "2.00000".
        if (fraction == 100000) {
            integral++;
        }
        String s = "00000" + String.valueOf(fraction);
        int length = s.length();
        s = (d<0 ? "         -" : "          ") + 
            String.valueOf(integral) + "." + s.substring(length - 5, length);
        length = s.length();
        // Keeping the last 15 characters right-aligns each value in a 15-wide field, so -1.5
        // becomes seven spaces then "-1.50000".
        s = s.substring(length - 15, length);
        stringBuffer.append(s);
    }
}
