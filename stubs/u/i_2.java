// Stand-in for Compose's Interaction.
package u;

public interface i_2 {
}
