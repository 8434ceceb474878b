// Stand-in for the HTTP request library's cache modes, written from this project's callers;
// not the library's code.
package l.f.b;

public enum b {
    /** Every request goes to the network; nothing is cached. */
    ONLY_NETWORK,
    /** Successful bodies are kept on disk; a failed request is answered from the kept body. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
