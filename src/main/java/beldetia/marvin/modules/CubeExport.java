/*
 * Writes a molecule and its volumetric grid as cube-format text. It uses XyzExport's preconvert,
 * so the atoms come from a three-dimensional, group-expanded molecule. Grid header, axes and
 * values come from the VOLUMETRIC_DATA property, or from a freshly initialised VolumetricData when
 * that property is absent. Output follows a fixed order: two comment lines, the atom count with
 * the origin, three axis lines, one line per atom, then the grid values six per line.
 */
package beldetia.marvin.modules;

import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * CUBE format exporter.
 */
public class CubeExport extends XyzExport {
    /**
     * US symbols keep the decimal point a period whatever the default locale, so 0.0123 prints as
     * 1.23000E-2.
     */
    private DecimalFormat _decimalFormat =
            new DecimalFormat("0.00000E0", new DecimalFormatSymbols(Locale.US));

    public Object convert(Molecule m) {
        // The inherited buffer is reused between calls, so earlier output is cleared first.
        stringBuffer.setLength(0);

        Molecule arg = preconvert(m);

        VolumetricData data = (VolumetricData) arg.getPropertyObject("VOLUMETRIC_DATA");

        if (data == null) {
            data = new VolumetricData();
            data.init();
        }

        // Comment lines
        stringBuffer.append(data.comment1);
        stringBuffer.append("\n");
        stringBuffer.append(data.comment2);
        stringBuffer.append("\n");

        // Number of atoms and origin
        int nat = arg.getNodeCount();
        // One- and two-digit counts come out five characters wide: 5 gives "    5" and 12 gives "
        // 12".
        if (nat < 10) stringBuffer.append(" ");
        stringBuffer.append("   ");
        stringBuffer.append(String.valueOf(nat));

        for (int i = 0; i < 3; i++)
            appendNumber(data.origo[i]);

        stringBuffer.append("\n");

        int axis;
        int vec;

        // Axis line k reports size[2-k], so the first line gives the count of the outermost iz
        // loop below; with size[2]=40 and units[0]=0 it reads "    40".
        for (axis = 0; axis < 3; axis++) {
            // resolution and the three voxel size vectors
            stringBuffer.append("   ");
            // A space takes the minus sign's column when data.units[axis] is zero, so both cases
            // line up.
            stringBuffer.append((data.units[axis] == 0) ?
                    (" " + data.size[2 - axis]) : ("" + -data.size[2 - axis]));

            for (vec = 0; vec < 3; vec++)
                appendNumber(data.axes[axis][vec]);

            stringBuffer.append("\n");
        }

        //Atom block

        // Coordinates go from Angstrom to Bohr where positive voxel counts mark Bohr units.
        double scale = (data.units[0] == 0) ? 1.889726 : 1.0;
        for (int i = 0; i < nat; i++) {
            MolAtom a = arg.getAtom(i);
            int atno = a.getAtno();
            // Atom number
            if (atno < 100)
                stringBuffer.append(" ");
            // Atomic numbers below 100 are right-aligned in five characters, so 6 gives "    6".
            if (atno < 10)
                stringBuffer.append(" ");
            stringBuffer.append("  ");
            stringBuffer.append(atno);
            appendNumber(atno);
            //Atom coordinates
            double x = a.getX() * scale;
            double y = a.getY() * scale;
            double z = a.getZ() * scale;
            appendNumber(x);
            appendNumber(y);
            appendNumber(z);

            stringBuffer.append("\n");
        }

        //Data block
        int counter = 0;
        // x varies fastest and z slowest; the counter is not reset per row, so a line of six
        // values can run across the end of an x row.
        for (int iz = 0; iz < data.size[2]; iz++)
            for (int iy = 0; iy < data.size[1]; iy++)
                for (int ix = 0; ix < data.size[0]; ix++) {
                    // Values of zero and above get an extra space where others carry a minus sign.
                    if (data.grid[ix][iy][iz] >= 0)
                        stringBuffer.append("  ");
                    else
                        stringBuffer.append(" ");

                    stringBuffer.append(_decimalFormat.format(data.grid[ix][iy][iz]));

                    counter++;
                    if (counter == 6) {
                        counter = 0;
                        stringBuffer.append("\n");
                    }
                }

        // Closes the last line when the value count is not a multiple of six.
        stringBuffer.append("\n");

        return stringBuffer.toString();
    }

    /**
     * Right-aligns d in a 12-character field with six decimals, rounding the fraction half up:
     * -1.5 becomes "   -1.500000". The sign survives the cut only with at most four integer
     * digits.
     */
    final private void appendNumber(double d) {
        double ad = Math.abs(d);

        int i = (int) ad;
        int f = (int) (1000000 * (ad - i) + 0.5);

        if (f == 1000000) { // rounding up of 0.9999999
            i++;
            f = 0;
        }

        String fs = ("000000").concat(String.valueOf(f));
        int len = fs.length();
        fs = fs.substring(len - 6, len);

        String s = (d < 0) ? "     -" : "      ";

        s = s.concat(String.valueOf(i)).concat(".").concat(fs);
        len = s.length();
        s = s.substring(len - 12, len);

        stringBuffer.append(s);
    }
}
