// Stand-in for the LayaAir engine's runtime proxy, which the host app hands to the engine (a game
// engine no registry serves). The project calls none of its members.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
