// Stand-in for Jetpack Compose's composer: groups, remembered slots, locals, effects and a recorded node tree.
package K;

import android.content.Context;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * One composition. setContent runs a (composer, changed) lambda and keeps what it emitted in root
 * (see {@link Node}); a write to any mutable state runs it again, keeping the remembered slots of
 * each group (a group is named by its key path). dispose() runs the disposers of every effect.
 */
public final class r_2 {
    static final List<r_2> live = new CopyOnWriteArrayList<>();

    /** The applier; the nodes go under its root. */
    public final f_2 a = new f_2();
    /** Whether nodes are being inserted; every run builds its tree anew, so always true. */
    public boolean O = true;
    /** Hash of the current group path. */
    public int P;
    public Node root = a.root;
    public final Map<B_2, Object> locals = new HashMap<>();
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getUnconfined()));

    private final Map<String, ArrayList<Object>> slots = new HashMap<>();
    private final Set<String> visited = new HashSet<>();
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private Node current;
    private Object content;
    private boolean composing;
    private boolean dirty;

    private static final class Frame {
        final String path;
        final ArrayList<Object> slots;
        final Map<Integer, Integer> seen = new HashMap<>();
        int cursor;
        RestartScope scope;

        Frame(String path, ArrayList<Object> slots) {
            this.path = path;
            this.slots = slots;
        }
    }

    public r_2(Context context) {
        locals.put(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b, context);
    }

    /** Composes content now and again after every state write until dispose. */
    public void setContent(Object content) {
        this.content = content;
        live.add(this);
        recompose();
    }

    public synchronized void recompose() {
        if (composing) {
            dirty = true;
            return;
        }
        composing = true;
        try {
            do {
                dirty = false;
                root = new Node("root");
                a.root = root;
                current = root;
                visited.clear();
                frames.clear();
                frames.push(new Frame("", slot("")));
                Node.call(content, this, 0);
                for (String path : new ArrayList<>(slots.keySet())) {
                    if (!visited.contains(path)) forget(slots.remove(path));
                }
            } while (dirty);
        } finally {
            composing = false;
        }
    }

    public synchronized void dispose() {
        live.remove(this);
        for (ArrayList<Object> list : slots.values()) forget(list);
        slots.clear();
        CoroutineScopeKt.cancel(scope, null);
    }

    static void invalidateAll() {
        for (r_2 c : live) c.recompose();
    }

    private static void forget(List<Object> list) {
        for (Object o : list) if (o instanceof e_2.Effect) ((e_2.Effect) o).dispose();
    }

    private ArrayList<Object> slot(String path) {
        visited.add(path);
        return slots.computeIfAbsent(path, k -> new ArrayList<>());
    }

    private Frame open(int key) {
        Frame parent = frames.peek();
        int n = parent.seen.merge(key, 1, Integer::sum);
        String path = parent.path + "/" + key + (n > 1 ? "#" + n : "");
        Frame f = new Frame(path, slot(path));
        frames.push(f);
        P = path.hashCode();
        return f;
    }

    /** Starts a replaceable group. */
    public void T(int key) {
        open(key);
    }

    /** Starts a restart group; s() ends it and gives its scope. */
    public void V(int key) {
        open(key).scope = new RestartScope();
    }

    /** Ends a restart group. */
    public RestartScope s() {
        return frames.pop().scope;
    }

    /** Ends a group; true ends a node group too. */
    public void q(boolean node) {
        frames.pop();
        if (node) end();
    }

    /** Starts a reusable node group; m() or f0() then makes its node. */
    public void W() {
        open(125);
    }

    /** Creates the node of the current node group. */
    public void m(Object factory) {
        start("layout");
    }

    /** Uses the node of the current node group. */
    public void f0() {
        start("layout");
    }

    /** Records a child node of the current one; end() closes it. */
    public Node start(String kind) {
        Node n = new Node(kind);
        n.parent = current;
        current.children.add(n);
        current = n;
        return n;
    }

    public void end() {
        current = current.parent;
    }

    /** The node being built. */
    public Node node() {
        return current;
    }

    /** Nothing is skipped: every run builds the whole tree. */
    public boolean y() {
        return false;
    }

    /** Skips to the end of the group (never reached, as y() is false). */
    public void N() {
    }

    /** The next remembered value of the group, or n_2.a when there is none yet. */
    public Object I() {
        Frame f = frames.peek();
        if (f.cursor == f.slots.size()) f.slots.add(n_2.a);
        return f.slots.get(f.cursor++);
    }

    /** Replaces the value that I() just returned. */
    public void c0(Object value) {
        Frame f = frames.peek();
        f.slots.set(f.cursor - 1, value);
    }

    public boolean g(Object value) {
        Object old = I();
        if (Objects.equals(old, value)) return false;
        c0(value);
        return true;
    }

    public boolean i(Object value) {
        Object old = I();
        if (old == value) return false;
        c0(value);
        return true;
    }

    public boolean e(int value) {
        return g(value);
    }

    /** The current value of a composition local. */
    public Object l(B_2 local) {
        return locals.containsKey(local) ? locals.get(local) : local.a;
    }

    /** The composition locals in force. */
    public Map<B_2, Object> n() {
        return locals;
    }
}
