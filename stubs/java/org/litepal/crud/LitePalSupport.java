// Stand-in for the database library's entity base class, written from the project's callers; not
// the vendor's code.
package org.litepal.crud;

/**
 * Empty base for the project's entities. Nothing is stored.
 */
public class LitePalSupport {
}
