package beldetia.marvin.modules.mprop;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Values on a regular grid of voxels, as the Gaussian Cube format holds them.
 */
public class VolumetricData {
    public String comment1 = "";
    public String comment2 = "";
    /** Origin of the grid in Angstrom. */
    public double[] origo = new double[3];
    /** Voxel counts along the three axes. */
    public int[] size = new int[3];
    /** Voxel vectors in Angstrom, one row an axis. */
    public double[][] axes = new double[3][3];
    /** Values indexed [x][y][z]. */
    public float[][][] grid = new float[0][0][0];

    /**
     * The grid as the data block of a Cube file: z outermost and x innermost, six values a line.
     */
    public String convertGridToString() {
        DecimalFormat decimalFormat =
                new DecimalFormat("0.00000E0", new DecimalFormatSymbols(Locale.US));
        StringBuffer sb = new StringBuffer();
        int counter = 0;
        // The first index changes fastest, so reordering these loops changes the value order.
        for (int iz = 0; iz < size[2]; iz++)
            for (int iy = 0; iy < size[1]; iy++)
                for (int ix = 0; ix < size[0]; ix++) {
                    // Values of zero and above get an extra space where others carry a minus sign.
                    if (grid[ix][iy][iz] >= 0)
                        sb.append("  ");
                    else
                        sb.append(" ");

                    sb.append(decimalFormat.format(grid[ix][iy][iz]));

                    counter++;
                    // Six values per line; the count runs across rows, so line breaks need not
                    // match the grid.
                    if (counter == 6) {
                        counter = 0;
                        sb.append("\n");
                    }
                }

        sb.append("\n");

        return sb.toString();
    }
}
