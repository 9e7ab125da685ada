/*
 * Scales backend scores out of 10 to a star count out of any maximum, and turns unparseable or
 * null scores into zero.
 */
package app.core.common.util;

/**
 * 评分换算
 */
public class RatingUtils {
    private static final RatingUtils instance = new RatingUtils();

    public static RatingUtils getInstance() {
        return instance;
    }

    /**
     * Turns a score out of 10, such as "9.2", into stars out of max: 9.2 of 10 is 4.6 of 5. A
     * missing or malformed score gives 0.
     */
    public float toRating(String star, int max) {
        try {
            // parseFloat throws NullPointerException on null, hence the second catch; scores are
            // not clamped, so 12 of 10 gives 6 of 5.
            return Float.parseFloat(star) * max / 10f;
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }
}
