package beldetia.marvin.io.formats.gaussian;

import beldetia.marvin.io.formats.xyz.XYZExport;
import beldetia.marvin.modules.mprop.VolumetricData;
import beldetia.struc.MolAtom;
import beldetia.struc.Molecule;

/**
 * Supports to write Gaussian Cube files. The volumetric grid data is taken
 * from the VDATA property of the molecule; an empty grid is written if the
 * property is missing.
 */
public class CubeExport extends XYZExport {
	public static final String VDATA_PROPKEY = "VOLUMETRIC_DATA";
	private static final double ANGSTROM_TO_BOHR = 1.889726;
	
	private static double toBohr(double coord) {
		return coord * ANGSTROM_TO_BOHR;
	}

	@Override
	public Object convert(Molecule mol) {
		StringBuffer sb = stringBuffer;
		sb.setLength(0);

		mol = preconvert(mol);

		// A missing VDATA property yields a default VolumetricData, so the comment lines, header
		// and grid are still written.
		VolumetricData volumData = (VolumetricData) mol.properties().get(VDATA_PROPKEY);
		if (volumData == null) {
			volumData = new VolumetricData();
		}
		sb.append(volumData.comment1);
		sb.append("\n");
		sb.append(volumData.comment2);
		sb.append("\n");

		int count = mol.getNodeCount();

		if (count < 10) {
			sb.append(" ");
		}
		sb.append("   ");
		sb.append(String.valueOf(count));
		//The number of atoms and the origin of the grid. Units in Bohr.
		for (int i = 0; i < 3; ++i) {
			appendFormatted(toBohr(volumData.origo[i]));
		}
		sb.append("\n");

		//The number of voxels, length of a voxel vector and components.
		for (int i = 0; i < 3; ++i) {
			sb.append("   ");
			// Voxel counts are taken from size in reverse index order, while each axis row keeps
			// index i.
			sb.append(" " + volumData.size[2 - i]);
			for (int j = 0; j < 3; ++j) {
				appendFormatted(toBohr(volumData.axes[i][j]));
			}
			sb.append("\n");
		}

		//<Atomic number> <Atomic number as charge> <X> <Y> <Z>
		for (int i = 0; i < count; ++i) {
			MolAtom atom = mol.getAtom(i);
			int atno = atom.getAtno();
			// Pads the atomic number to five characters: one digit gets four leading spaces, two
			// digits three, three digits two.
			if (atno < 100) {
				sb.append(" ");
			}
			if (atno < 10) {
				sb.append(" ");
			}
			sb.append("  ");
			sb.append(atno);
			// The atomic number is repeated as a decimal value in the charge column.
			appendFormatted(atno);
			double x = atom.getX();
			double y = atom.getY();
			double z = atom.getZ();

			appendFormatted(toBohr(x));
			appendFormatted(toBohr(y));
			appendFormatted(toBohr(z));
			sb.append("\n");
		}

		//write the grid
		sb.append(volumData.convertGridToString());

		return sb.toString();
	}

	private void appendFormatted(double d) {
		double absd = Math.abs(d);
		int integral = (int) absd;
		int fraction = (int) (1000000 * (absd - integral) + 0.5);
		// Rounding can reach a full unit: 2.9999996 gives fraction 1000000, so integral becomes 3
		// and the last six digits read 000000.
		if (fraction == 1000000) {
			integral++;
		}
		String s = "000000" + String.valueOf(fraction);
		int length = s.length();
		s = (d < 0.0 ? "     -" : "      ") +
				String.valueOf(integral) + "." + s.substring(length - 6, length);
		length = s.length();
		// Keeps the rightmost 12 characters as a fixed-width field, so -1.5 becomes "   -1.500000".
		s = s.substring(length - 12, length);
		stringBuffer.append(s);
	}
}
