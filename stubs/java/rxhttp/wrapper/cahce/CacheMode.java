// Stand-in for the HTTP request library's cache modes, written from this project's callers;
// not the library's code.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Every request goes to the network; nothing is cached. */
    ONLY_NETWORK,
    /** Successful bodies are kept on disk; a failed request is answered from the kept body. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
