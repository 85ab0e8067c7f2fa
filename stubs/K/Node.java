// Stand-in for the UI tree that a Compose composition builds: one recorded node per emitted composable.
package K;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * How to use: {@code K.r_2 c = new K.r_2(context); c.setContent(content); System.out.print(c.root.dump());
 * c.root.find("Save").click(); c.dispose();} where content is a (composer, changed) lambda.
 * A composable records itself with {@code Node n = composer.start("button"); n.onClick = action;
 * ...run its content...; composer.end();}. The tree is rebuilt on every (re)composition, so read
 * {@code composer.root} again after a press or a state change.
 */
public final class Node {
    public String kind;
    public String text;
    public Object onClick;
    public Node parent;
    public final Map<String, Object> props = new LinkedHashMap<>();
    public final List<Node> children = new ArrayList<>();

    public Node(String kind) {
        this.kind = kind;
    }

    /** One line per node, indented by depth: the kind, then the text if any. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        dump(sb, "");
        return sb.toString();
    }

    private void dump(StringBuilder sb, String indent) {
        sb.append(indent).append(kind);
        if (text != null) sb.append(": ").append(text);
        if (!props.isEmpty()) sb.append(' ').append(props);
        sb.append('\n');
        for (Node c : children) c.dump(sb, indent + "  ");
    }

    /** All texts below and at this node, in order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (text != null) out.add(text);
        for (Node c : children) out.addAll(c.texts());
        return out;
    }

    /** The first node (depth first) whose text contains the given text, or null. */
    public Node find(String s) {
        if (text != null && text.contains(s)) return this;
        for (Node c : children) {
            Node f = c.find(s);
            if (f != null) return f;
        }
        return null;
    }

    /** Runs the click action of this node or of its nearest ancestor that has one. */
    public void click() {
        Node n = this;
        while (n.onClick == null) n = n.parent;
        call(n.onClick);
    }

    /** Invokes a lambda of any arity (every function type here is a Kotlin FunctionN). */
    public static Object call(Object fn, Object... args) {
        switch (args.length) {
            case 0:
                return ((kotlin.jvm.functions.Function0) fn).invoke();
            case 1:
                return ((kotlin.jvm.functions.Function1) fn).invoke(args[0]);
            case 2:
                return ((kotlin.jvm.functions.Function2) fn).invoke(args[0], args[1]);
            default:
                return ((kotlin.jvm.functions.Function3) fn).invoke(args[0], args[1], args[2]);
        }
    }
}
