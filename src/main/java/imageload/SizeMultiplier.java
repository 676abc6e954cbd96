/*
 * Three fixed scale factors: 200 multiplied by getMultiplier() gives 100 for LOW, 200 for NORMAL
 * and 300 for HIGH.
 */
package imageload;

public enum SizeMultiplier {
    LOW(0.5f),
    NORMAL(1f),
    HIGH(1.5f);

    private float multiplier;

    private SizeMultiplier(float multiplier) {
        this.multiplier = multiplier;
    }

    public float getMultiplier() {
        return multiplier;
    }
}
