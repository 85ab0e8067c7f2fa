// Stand-in for Compose's applier: the root that emitted nodes go under.
package K;

public class f_2 {
    public Node root = new Node("root");
}
