// Stand-in for Compose's PressInteraction.
package u;

public interface n_2 extends i_2 {
}
