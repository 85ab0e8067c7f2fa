// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor: a real one.
package I4;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Also keeps each added element's name in e, in the order of the calls.
 */
public class T_2 extends PluginGeneratedSerialDescriptor {
    public final String[] e;
    private int added;

    public T_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
        e = new String[elementsCount];
    }

    public final void b(String name, boolean optional) {
        e[added++] = name;
        addElement(name, optional);
    }
}
