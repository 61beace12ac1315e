/*
 * Converts one water molecule twice: XYZExport prints it from its atoms alone, while CubeExport
 * reads the grid stored in the molecule's properties map, so that put must come before the Cube
 * conversion.
 */
import beldetia.marvin.io.formats.gaussian.CubeExport;
import beldetia.marvin.io.formats.xyz.XYZExport;
import beldetia.marvin.modules.mprop.VolumetricData;
import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;

/**
 * Builds water, prints its xyz text, its Cube text with a small grid, and the xyz options.
 */
public class ExportExample {
    public static void main(String[] args) {
        Molecule water = new Molecule();
        water.setName("water");
        water.add(new MolAtom(8, 0.0, 0.0, 0.1173));
        water.add(new MolAtom(1, 0.0, 0.7572, -0.4692));
        water.add(new MolAtom(1, 0.0, -0.7572, -0.4692));

        System.out.print(new XYZExport().convert(water));

        VolumetricData data = new VolumetricData();
        data.comment1 = "water";
        data.comment2 = "a 2x2x2 grid";
        data.origo = new double[] {-1.0, -1.0, -1.0};
        data.size = new int[] {2, 2, 2};
        data.axes = new double[][] {{2.0, 0, 0}, {0, 2.0, 0}, {0, 0, 2.0}};
        // Indexed [x][y][z] and written with x fastest, so the data block reads 0.5 1 0.125 -3
        // -0.25 2, then 0 4.
        data.grid = new float[][][] {{{0.5f, -0.25f}, {0.125f, 0f}}, {{1f, 2f}, {-3f, 4f}}};
        water.properties().put(CubeExport.VDATA_PROPKEY, data);
        System.out.print(new CubeExport().convert(water));

        System.out.println(new XYZExport().getOptionDescriptors("xyz"));
    }
}
