/*
 * Checks two export modules against one expected text: the atom count, the molecule name, then one
 * line per atom with its symbol and coordinates rounded to five decimals. It also checks the
 * option descriptions returned for key xyz.
 */
package beldetia.marvin.io.formats.xyz;

import beldetia.marvin.modules.XyzExport;
import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class XYZExportTest {
    // 0.999996 rounds up into its integer part; -10.123456 rounds to five decimals.
    private static final String EXPECTED = "2\n"
            + "test\n"
            + "  C        1.50000       -2.25000        1.00000\n"
            + " Cl      -10.12346        0.00000        3.00000\n";

    private static Molecule molecule() {
        Molecule mol = new Molecule();
        mol.setName("test");
        mol.add(new MolAtom(6, 1.5, -2.25, 0.999996));
        mol.add(new MolAtom(17, -10.123456, 0.0, 3.0));
        return mol;
    }

    @Test
    public void convertWritesCountNameAndAtomLines() {
        assertEquals(EXPECTED, new XYZExport().convert(molecule()));
    }

    @Test
    public void olderModuleWritesTheSameText() {
        assertEquals(EXPECTED, new XyzExport().convert(molecule()));
    }

    @Test
    public void optionDescriptorsDescribeTheHydrogenOptions() {
        // The entries match the "option: description" form that the base class builds from its
        // resource bundle.
        assertEquals(Arrays.asList("H: add explicit hydrogens", "-H: remove explicit hydrogens"),
                new XYZExport().getOptionDescriptors("xyz"));
    }
}
