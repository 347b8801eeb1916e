/*
 * Maps a string key, made of a word and a number, to a float factor. Both prefixes share the same
 * factor for each number. Four keys (81, 91, 100 and 104) return a smaller value when isKg is
 * true. Any key not listed, including keys differing only in letter case, yields 1.0. A null key
 * throws NullPointerException from the string switch.
 */
package unnamed;

/**
 * A static-only holder. Being abstract only blocks direct instantiation.
 */
public abstract class ScaleFactors {
    /**
     * String switch compares with equals, so "male64" gives 0.59F while "Male64" falls to the
     * default and gives 1.0F.
     */
    public static float scaleFactor(String gender, boolean isKg) {
        switch (gender) {
            case "male64":
            case "female64": {
                return 0.59F;
            }

            case "male66":
            case "female66": {
                return 0.65F;
            }

            case "male67":
            case "female67": {
                return 0.84F;
            }

            case "male68":
            case "female68": {
                return 0.975F;
            }

            // These two keys sit in separate cases yet return the same value, so a later change to
            // one must be mirrored in the other to keep the pairs in step.
            case "male69": {
                return 0.93F;
            }
            case "female69": {
                return 0.93F;
            }

            case "male70":
            case "female70": {
                return 0.715F;
            }

            case "male71":
            case "female71": {
                return 0.5F;
            }

            case "male72":
            case "female72": {
                return 0.75F;
            }

            case "male73":
            case "female73": {
                return 0.62F;
            }

            case "male74":
            case "female74": {
                return 0.5F;
            }

            case "male75":
            case "female75": {
                return 0.83F;
            }

            case "male77":
            case "female77": {
                return 0.95F;
            }

            case "male78":
            case "female78": {
                return 0.5F;
            }

            case "male79":
            case "female79": {
                return 0.71F;
            }

            case "male80":
            case "female80": {
                return 0.62F;
            }

            case "male81":
            case "female81": {
                // Worked case: "female81" returns 0.53F with isKg true and 0.60F with isKg false.
                // In every other case without an isKg branch, the flag has no effect.
                if (isKg) {
                    return 0.53F;
                }
                return 0.60F;
            }

            case "male82":
            case "female82": {
                return 0.69F;
            }

            case "male83":
            case "female83": {
                return 0.72F;
            }

            case "male84":
            case "female84": {
                return 0.72F;
            }

            case "male85":
            case "female85": {
                return 0.62F;
            }

            case "male86":
            case "female86": {
                return 0.63F;
            }

            case "male87":
            case "female87": {
                return 0.5F;
            }

            case "male88":
            case "female88": {
                return 0.71F;
            }

            case "male91":
            case "female91": {
                // "male91" with isKg true gives 0.46F, the smaller of the two. With isKg false it
                // gives 0.60F, the same as 81.
                if (isKg) {
                    return 0.46F;
                }
                return 0.60F;
            }

            case "male99":
            case "female99": {
                return 0.64F;
            }

            case "male100":
            case "female100": {
                // The isKg false value equals the flat 0.64F of 99 and 102. Only isKg true lowers
                // it to 0.51F.
                if (isKg) {
                    return 0.51F;
                }
                return 0.64F;
            }

            case "male102":
            case "female102": {
                return 0.64F;
            }

            case "male104":
            case "female104": {
                // 0.45F is the lowest factor in the table, reached only for 104 with isKg true.
                // With isKg false it returns 0.56F.
                if (isKg) {
                    return 0.45F;
                }
                return 0.56F;
            }

            // Numbers with no case, such as 65, 76 or 89, land here. The neutral 1.0F leaves
            // whatever it multiplies unchanged.
            default:
                return 1.0F;
        }
    }
}
