package beldetia.marvin.io;

import beldetia.marvin.util.text.LocaleUtil;
import beldetia.struc.Molecule;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Base class of the export modules, which convert a molecule to a file format's text.
 */
public abstract class MolExportModule {
    protected StringBuffer stringBuffer = new StringBuffer();

    public abstract Object convert(Molecule mol);

    /**
     * Prepares the molecule for conversion; here it is returned as given.
     */
    protected Molecule preconvert(Molecule mol) {
        return mol;
    }

    /**
     * Lists "option: description" for the options of a format.
     *
     * @param key the format name, such as xyz
     */
    public List getOptionDescriptors(String key) {
        List list = new ArrayList();
        getOptionDescriptors(key, null, list);
        return list;
    }

    /**
     * Describes the common options named in <code>options</code>.
     */
    protected void getOptionDescriptors(String key, String options, List list) {
        getOptionDescriptors(LocaleUtil.getResourceBundle(MolExportModule.class.getName(), null),
                key, options, list);
    }

    /**
     * Adds "option: description" for each option named in the space-separated
     * <code>options</code>, or, where it is null, for each option that the bundle lists under
     * <code>key</code>.
     */
    protected void getOptionDescriptors(ResourceBundle rb, String key, String options, List list) {
        if (options == null) {
            if (!rb.containsKey(key)) {
                return;
            }
            options = rb.getString(key);
        }
        for (String option : options.trim().split("\\s+")) {
            list.add(option + ": " + rb.getString(option));
        }
    }
}
