// Stand-in for kotlinx.serialization's EnumDescriptor.
package I4;

import kotlinx.serialization.descriptors.SerialKind;

public final class u_2 extends T_2 {
    public u_2(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        return SerialKind.ENUM.INSTANCE;
    }
}
