/*
 * A member-less marker interface and its empty default implementation.
 */
package delegate

interface SuppressionDelegate

class DefaultSuppressionDelegate : SuppressionDelegate
