package beldetia.struc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A molecule: a name, a list of atoms, named properties and a dimension.
 */
public class Molecule {
    private String name = "";
    private List<MolAtom> atoms = new ArrayList<MolAtom>();
    private Map<String, Object> properties = new HashMap<String, Object>();
    private int dim;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void add(MolAtom atom) {
        atoms.add(atom);
    }

    public int getNodeCount() {
        return atoms.size();
    }

    public MolAtom getAtom(int i) {
        return atoms.get(i);
    }

    /** Property name to value. */
    public Map<String, Object> properties() {
        return properties;
    }

    public void setDim(int dim) {
        this.dim = dim;
    }

    public void expandSgroups() {
        // This model holds atoms only and no S-groups, so there is nothing to expand.
    }

    /** A copy with its own atom list and its own properties map holding the same entries. */
    public Molecule cloneMolecule() {
        Molecule m = new Molecule();
        m.name = name;
        m.atoms.addAll(atoms);
        m.properties.putAll(properties);
        m.dim = dim;
        return m;
    }
}
