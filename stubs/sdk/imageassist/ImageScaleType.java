// Stand-in for Universal Image Loader's ImageScaleType under a renamed package; the values map to UIL's by name.
package imageassist;

public enum ImageScaleType {
    NONE, NONE_SAFE, IN_SAMPLE_POWER_OF_2, IN_SAMPLE_INT, EXACTLY, EXACTLY_STRETCHED
}
