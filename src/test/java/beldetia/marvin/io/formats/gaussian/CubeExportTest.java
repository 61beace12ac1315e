/*
 * Checks the Gaussian Cube text expected from CubeExport: two comment lines, the atom count with
 * the origin, one line per axis, the atom lines, then the grid block. Each expected number traces
 * back to a VolumetricData field, with lengths in Angstrom scaled by 1.889726 into Bohr.
 */
package beldetia.marvin.io.formats.gaussian;

import beldetia.marvin.modules.mprop.VolumetricData;
import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;
import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CubeExportTest {
    // Atomic number, charge and coordinates in Bohr (1 Angstrom = 1.889726 Bohr).
    private static final String ATOMS =
              "    8    8.000000    0.000000    0.000000    0.000000\n"
            + "   17   17.000000    1.889726   -0.944863    0.000000\n";

    private static Molecule molecule() {
        Molecule mol = new Molecule();
        mol.add(new MolAtom(8, 0.0, 0.0, 0.0));
        mol.add(new MolAtom(17, 1.0, -0.5, 0.0));
        return mol;
    }

    @Test
    public void convertWritesHeaderAtomsAndGrid() {
        VolumetricData data = new VolumetricData();
        data.comment1 = "c1";
        data.comment2 = "c2";
        // In the expected third line, origin 0.5 becomes 0.944863 and -1.0 becomes -1.889726; each
        // 0.5 axis step likewise becomes 0.944863.
        data.origo = new double[] {0.5, 0.0, -1.0};
        data.size = new int[] {2, 2, 2};
        data.axes = new double[][] {{0.5, 0, 0}, {0, 0.5, 0}, {0, 0, 0.5}};
        // With x fastest, the first line holds 1, 2, 0.5, 0.25, -1 and -2.5. The values 0 and 1000
        // spill onto a second line, which the block's closing newline ends.
        data.grid = new float[][][] {{{1f, -1f}, {0.5f, 0f}}, {{2f, -2.5f}, {0.25f, 1000f}}};
        Molecule mol = molecule();
        mol.properties().put(CubeExport.VDATA_PROPKEY, data);

        // The grid runs x fastest, then y, then z, six values a line.
        assertEquals("c1\n"
                + "c2\n"
                + "    2    0.944863    0.000000   -1.889726\n"
                + "    2    0.944863    0.000000    0.000000\n"
                + "    2    0.000000    0.944863    0.000000\n"
                + "    2    0.000000    0.000000    0.944863\n"
                + ATOMS
                + "  1.00000E0  2.00000E0  5.00000E-1  2.50000E-1 -1.00000E0 -2.50000E0\n"
                + "  0.00000E0  1.00000E3\n",
                new CubeExport().convert(mol));
    }

    @Test
    public void missingVolumetricDataGivesHeaderAndEmptyGrid() {
        String zeros = "    0.000000    0.000000    0.000000\n";
        // With no grid stored, the expected text has empty comments and zero origin, sizes and
        // axes, and its block is only the closing newline, the same as a fresh VolumetricData's
        // defaults would give.
        assertEquals("\n\n    2" + zeros + "    0" + zeros + "    0" + zeros + "    0" + zeros
                + ATOMS + "\n", new CubeExport().convert(molecule()));
    }

    @Test
    public void gridUsesDecimalPointsInAnyLocale() {
        VolumetricData data = new VolumetricData();
        data.size = new int[] {1, 1, 1};
        data.grid = new float[][][] {{{-0.5f}}};
        Molecule mol = molecule();
        mol.properties().put(CubeExport.VDATA_PROPKEY, data);
        Locale locale = Locale.getDefault();
        // A German default would write a decimal comma, but the grid formatter fixes US symbols;
        // finally restores the default so later tests run under the original locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertTrue(((String) new CubeExport().convert(mol)).endsWith(ATOMS + " -5.00000E-1\n"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
