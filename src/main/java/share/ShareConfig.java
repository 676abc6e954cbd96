/*
 * Declares an empty package-private class with no members.
 */
package share;

class ShareConfig {

}
