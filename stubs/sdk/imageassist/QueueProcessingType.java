// Stand-in for Universal Image Loader's QueueProcessingType under a renamed package; the values map to UIL's by name.
package imageassist;

public enum QueueProcessingType {
    FIFO, LIFO
}
