/*
 * Immutable pair of an id and a display name; two options are equal only when both strings match.
 */
package app.ui.widget;

import kotlin.jvm.internal.Intrinsics;

public final class DropdownOption {
    public final String id;
    public final String name;

    public DropdownOption(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropdownOption)) {
            return false;
        }
        DropdownOption dropdownOption = (DropdownOption) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null fields.
        return Intrinsics.areEqual(this.id, dropdownOption.id) && Intrinsics.areEqual(this.name, dropdownOption.name);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, hashCode throws NullPointerException if id or name is null.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DropdownOption(id=").append(this.id).append(", name=").append(this.name).append(')').toString();
    }
}
