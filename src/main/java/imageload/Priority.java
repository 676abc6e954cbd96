/*
 * Request priority levels in ordinal order from IMMEDIATE down to LOW, followed by priority.
 */
package imageload;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW,
    priority
}
