// Stand-in for Compose's semantics modifier and the click action its block sets.
package C0;

public final class j_2 {
    public Object onClick;

    /** Modifier.semantics: runs block on a new set of properties and adds them to the chain. */
    public static W.q_2 a(W.q_2 modifier, boolean mergeDescendants, Object block) {
        j_2 properties = new j_2();
        K.Node.call(block, properties);
        return modifier.plus(properties);
    }
}
