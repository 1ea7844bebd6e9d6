package unnamed;

/**
 * What PublicKeyThread is started for: the application, which it may report back to. It calls
 * nothing on it.
 */
interface Bootstrap {
}
