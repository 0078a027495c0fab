package song;

/**
 * Listener that MyApplication.setListener takes.
 */
public interface AppListener {
}
