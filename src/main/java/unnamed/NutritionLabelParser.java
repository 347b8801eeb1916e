/*
 * Turns recognized text lines from a nutrition label into nutrient amounts and a serving size.
 * parseLabel drives the work. It cleans each line with normalize and rewrites common misreadings,
 * then finds where the label starts and cuts it off at the first boilerplate line. It then matches
 * each remaining line against the keyword lists in nutrientSpecs, reading amounts through
 * parseNutrientAmount, parseUnit and parseNumber. Serving size comes from parseServingVolume and
 * parseVolumeAmount using fluidPattern. All tables and compiled regexes are static finals built
 * once in the static initializer and shared read-only by every call.
 */
package unnamed;

import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

/**
 * Declared abstract and holding only static members, so callers use it without an instance.
 */
public abstract class NutritionLabelParser {
   /**
    * Twenty-eight NutrientLimit entries in a fixed order. parseLabel tries them in this order on
    * every line, and a nutrient keeps the first valid amount found, so the earliest line wins when
    * a nutrient appears on several lines.
    */
   public static final List nutrientSpecs;
   /**
    * Phrases marking the first line of the label. They are normalized before comparison, so case
    * and accents do not matter.
    */
   public static final List headerKeywords;
   /**
    * Searched only when no line containing "per" yielded a volume; the text after the keyword is
    * parsed for the serving amount.
    */
   public static final List servingKeywords;
   /**
    * Number followed by a unit, e.g. "140 mg": group 1 is the number, group 2 the unit.
    */
   public static final Regex amountBeforeUnitPattern;
   /**
    * Unit followed by a number, for layouts such as "kcal 230": group 1 is the unit, group 2 the
    * number.
    */
   public static final Regex unitBeforeAmountPattern;
   /**
    * Number followed by a volume or weight unit, used for serving sizes: group 1 is the number,
    * group 2 the unit.
    */
   public static final Regex fluidPattern;

   /**
    * Returns the first amount in text whose unit the limit accepts, or null. All amount-then-unit
    * matches are tried first, then unit-then-amount matches, and finally a bare number for limits
    * that allow it. Example for sodium, which accepts milligrams: " 2g 140mg" skips "2g" because
    * grams are not accepted, and returns 140.0.
    */
   public static Double parseNutrientAmount(NutrientLimit limit, String text) {
      Sequence<MatchResult> matches = amountBeforeUnitPattern.findAll(text, 0);
      Number amount = null;
      Iterator<MatchResult> matchIterator = matches.iterator();

      NutritionLabelUnit unit;
      while(matchIterator.hasNext()) {
         MatchResult match = (MatchResult)matchIterator.next();
         unit = parseUnit((String)match.getGroupValues().get(2));
         if (unit != null && limit.getUnits().contains(unit)) {
            Number number = (Number)parseNumber((String)match.getGroupValues().get(1));
            if (number != null) {
               double value = number.doubleValue();
               Number converted = value;
               // Kilojoules are reported as kilocalories
               if (limit.getNutrient() == Nutrient.ENERGY && unit == NutritionLabelUnit.KILOJOULE) {
                  // Example: 418.4 kJ becomes 418.4 / 4.184 = 100.0.
                  converted = value / 4.184D;
               }

               amount = converted;
               // Only the first usable match counts, so "100 kcal 418 kj" returns the kcal figure,
               // 100.0.
               break;
            }
         }
      }

      if (amount != null) {
         return amount.doubleValue();
      } else {
         // Reached only when no amount-then-unit match was usable.
         Sequence<MatchResult> reversedMatches = unitBeforeAmountPattern.findAll(text, 0);
         Number reversedAmount = null;
         Iterator<MatchResult> reversedIterator = reversedMatches.iterator();

         while(reversedIterator.hasNext()) {
            MatchResult match = (MatchResult)reversedIterator.next();
            NutritionLabelUnit reversedUnit = parseUnit((String)match.getGroupValues().get(1));
            if (reversedUnit != null && limit.getUnits().contains(reversedUnit)) {
               Number number = (Number)parseNumber((String)match.getGroupValues().get(2));
               if (number != null) {
                  double value = number.doubleValue();
                  number = value;
                  // As in the first pass, only energy converts kilojoules; "kj 836.8" gives 836.8
                  // / 4.184 = 200.0.
                  if (limit.getNutrient() == Nutrient.ENERGY) {
                     number = value;
                     if (reversedUnit == NutritionLabelUnit.KILOJOULE) {
                        number = value / 4.184D;
                     }
                  }

                  reversedAmount = number;
                  break;
               }
            }
         }

         if (reversedAmount != null) {
            return reversedAmount.doubleValue();
         } else if (limit.getAllowsUnitlessCalories() && !StringsKt.contains(text, "%", false) && !StringsKt.contains(text, "daily value", false)) {
            // Same number shape as the unit patterns: digits with an optional comma or dot
            // fraction.
            Regex matcher = new Regex("([0-9]+(?:[.,][0-9]+)?)");

            MatchResult firstNumber = matcher.find(text, 0);
            if (firstNumber != null) {
               List<String> groupValues = firstNumber.getGroupValues();
               if (groupValues != null) {
                  String digits = groupValues.get(1);
                  if (digits != null) {
                     return parseNumber(digits);
                  }
               }
            }

            return null;
         } else {
            return null;
         }
      }
   }

   /**
    * Reads the first number-and-unit in text through fluidPattern and maps the unit to one of "fl
    * oz", "ml", "l", "cup", "tbsp", "tsp", "oz" or "g"; any other name gives null. The returned
    * ParsedAmount carries the whole trimmed original line, not just the matched part. Example:
    * "240 mL" gives 240.0 with unit "ml".
    */
   public static ParsedAmount parseVolumeAmount(String text, String original) {
      MatchResult match = fluidPattern.find(text, 0);
      if (match == null) {
         return null;
      } else {
         Number number = (Number)parseNumber((String)match.getGroupValues().get(1));
         if (number == null) {
            return null;
         } else {
            double amount = number.doubleValue();
            // The unit is normalized and loses its dots and spaces, so "fl oz" and "FL OZ" both
            // compare as "floz".
            String unitName = StringsKt.replace(StringsKt.replace(normalize((String)match.getGroupValues().get(2)), ".", "", false), " ", "", false);
            String unit;
            if (!unitName.equals("floz") && !unitName.startsWith("fluidounce")) {
               unit = "ml";
               if (!unitName.equals("ml") && !unitName.startsWith("milliliter") && !unitName.startsWith("millilitre")) {
                  unit = "l";
                  if (!unitName.equals("l") && !unitName.startsWith("liter") && !unitName.startsWith("litre")) {
                     unit = "cup";
                     if (!unitName.startsWith("cup")) {
                        unit = "tbsp";
                        if (!unitName.equals("tbsp") && !unitName.startsWith("tablespoon")) {
                           unit = "tsp";
                           if (!unitName.equals("tsp") && !unitName.startsWith("teaspoon")) {
                              unit = "oz";
                              if (!unitName.equals("oz") && !unitName.startsWith("ounce")) {
                                 unit = "g";
                                 // Weights are accepted too, including the Chinese gram
                                 // characters, and all come back as "g".
                                 if (!unitName.equals("g") && !unitName.equals("克") && !unitName.equals("公克") && !unitName.startsWith("gram")) {
                                    unit = null;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            } else {
               unit = "fl oz";
            }

            return unit == null ? null : new ParsedAmount(StringsKt.trim(original).toString(), amount, unit);
         }
      }
   }

   // A single comma followed by exactly three digits is a thousands separator, otherwise a decimal comma
   public static Double parseNumber(String text) {
      String trimmed = StringsKt.trim(text).toString();
      // Examples: "1,000" has exactly three digits after its last comma and becomes 1000.0.
      // "1,234,567" also becomes 1234567.0, because only the part after the last comma is tested.
      // "2,5" and "12,50" become 2.5 and 12.5. Text that is still not a number gives null.
      return StringsKt.contains(trimmed, ",", false) && !StringsKt.contains(trimmed, ".", false) && StringsKt.substringAfterLast(trimmed, ",", trimmed).length() == 3 ? StringsKt.toDoubleOrNull(StringsKt.replace(trimmed, ",", "", false)) : StringsKt.toDoubleOrNull(StringsKt.replace(trimmed, ",", ".", false));
   }

   /**
    * True when text contains any listed phrase as a substring, such as daily-value footnotes,
    * ingredient or direction sections and web addresses. Every phrase is lower-case, so text is
    * expected to be normalized already. parseLabel uses this to end the label and to skip lines.
    */
   public static boolean isBoilerplate(String text) {
      return StringsKt.contains(text, "daily value tells", false) || StringsKt.contains(text, "general nutrition advice", false) || StringsKt.contains(text, "calories a day", false) || StringsKt.contains(text, "2000 calories", false) || StringsKt.contains(text, "2,000 calories", false) || StringsKt.contains(text, "rda not established", false) || StringsKt.contains(text, "rda calculated", false) || StringsKt.contains(text, "%rda not", false) || StringsKt.contains(text, "% rda not", false) || StringsKt.contains(text, "ingredients", false) || StringsKt.contains(text, "other ingredients", false) || StringsKt.contains(text, "directions", false) || StringsKt.contains(text, "dosage", false) || StringsKt.contains(text, "uses", false) || StringsKt.contains(text, "warning", false) || StringsKt.contains(text, "manufactured", false) || StringsKt.contains(text, "distributed", false) || StringsKt.contains(text, "www.", false);
   }

   // Strips accents, joins lines and lower-cases text for keyword matching
   public static String normalize(String text) {
      // NFD splits accented letters into a base letter plus combining marks (\p{Mn}), which are
      // then removed. Example: "Protéine\nTotal " becomes "proteine total".
      String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
      Pattern combiningMarks = Pattern.compile("\\p{Mn}+");
      Matcher matcher = combiningMarks.matcher(decomposed);
      String singleLine = StringsKt.replace(matcher.replaceAll(""), "\n", " ", false);

      // Locale.ROOT keeps lower-casing independent of the device locale, so keywords compare the
      // same everywhere.
      Locale locale = Locale.ROOT;

      String lowered = singleLine.toLowerCase(locale);
     return StringsKt.trim(lowered).toString();
   }

   /**
    * Maps a unit token to a NutritionLabelUnit after normalizing it and removing dots and spaces,
    * or returns null. Checks run in the order kcal, kilojoule, gram, milligram, microgram, and any
    * name starting with "cal" counts as kcal. The spellings "meg", "mcq", "mc9", "ug" and both
    * micro-sign forms all map to MICROGRAM. Example: "K.Cal" becomes "kcal" and gives KCAL.
    */
   public static NutritionLabelUnit parseUnit(String text) {
      String unitName = StringsKt.replace(StringsKt.replace(normalize(text), ".", "", false), " ", "", false);
      return !unitName.equals("kcal") && !unitName.equals("千卡") && !unitName.equals("大卡") && !unitName.startsWith("calorie") && !unitName.startsWith("cal") ? (!unitName.equals("kj") && !unitName.equals("千焦") && !unitName.equals("千焦耳") && !unitName.startsWith("kilojoule") ? (!unitName.equals("g") && !unitName.equals("克") && !unitName.equals("公克") ? (!unitName.equals("mg") && !unitName.equals("毫克") ? (!unitName.equals("mcg") && !unitName.equals("\u00b5g") && !unitName.equals("\u03bcg") && !unitName.equals("ug") && !unitName.equals("meg") && !unitName.equals("mcq") && !unitName.equals("mc9") && !unitName.equals("微克") ? null : NutritionLabelUnit.MICROGRAM) : NutritionLabelUnit.MILLIGRAM) : NutritionLabelUnit.GRAM) : NutritionLabelUnit.KILOJOULE) : NutritionLabelUnit.KCAL;
   }

   /**
    * Parses a whole label. Nothing is read unless a header line or a line starting with "calories"
    * is found. Each nutrient keeps its first accepted value. The serving size is searched across
    * all lines, not only the label lines.
    */
   public static ParseResult parseLabel(List<String> rawLines) {
    // Pairs each raw line with its cleaned form. Keyword and amount matching read the cleaned
    // text, while the serving search also reads the original for parentheses.
    List<TextLine> lines = new ArrayList<TextLine>(rawLines.size());

    // Normalizes the recognized text and repairs common misreadings of vitamin names and units
    for (String rawLine : rawLines) {
      Pattern vitAbbreviation = Pattern.compile("\\bvit\\.\\s*");
      Pattern vitaminZero = Pattern.compile("(?<=\\bvitamin\\s)0\\b");
      Pattern vitZero = Pattern.compile("(?<=\\bvit\\s)0\\b");
      Pattern letterOMicrogram = Pattern.compile("\\bo\\s*(mcg|meg|mcq|mc9|ug|\u00b5g|\u03bcg)\\b");
      Pattern microgramVariant = Pattern.compile("(?<=\\d)\\s*(mcq|mc9|meg|ug|\u00b5g|\u03bcg)\\b");
      Pattern spacedMilligram = Pattern.compile("(?<=\\d)\\s*m\\s*g\\b");
      Pattern spacedMicrogram = Pattern.compile("(?<=\\d)\\s*m\\s*c\\s*g\\b");

      // Bullets and carets become spaces so they do not join neighbouring words.
      String cleaned = StringsKt.replace(
         StringsKt.replace(
            normalize(rawLine),
            "\u2022", " ", false
         ),
         "^",
         " ",
         false
      );
      // The rewrites run in this order. Expanding the abbreviation first means "vit.0" becomes
      // "vit 0", which the vitZero step then turns into "vit d".
      cleaned = vitAbbreviation.matcher(cleaned).replaceAll("vit ");
      // A zero right after "vitamin " is read as the letter d: "vitamin 0 10mcg" becomes "vitamin
      // d 10mcg". The \b after the 0 leaves "vitamin 05" untouched.
      cleaned = vitaminZero.matcher(cleaned).replaceAll("d");
      cleaned = vitZero.matcher(cleaned).replaceAll("d");
      // A standalone "o" before a microgram unit is read as zero: "vitamin d o mcg" becomes
      // "vitamin d 0mcg". This runs before the next step, and that step then sees a digit.
      cleaned = letterOMicrogram.matcher(cleaned).replaceAll("0mcg");
      // After a digit, the listed microgram spellings and any spaces before them collapse to
      // "mcg": "5 ug" becomes "5mcg".
      cleaned = microgramVariant.matcher(cleaned).replaceAll("mcg");
      // Units printed with gaps are joined: "10 m g" becomes "10mg". "2 m c g" is not matched here
      // and is left for the microgram step that follows.
      cleaned = spacedMilligram.matcher(cleaned).replaceAll("mg");
      cleaned = spacedMicrogram.matcher(cleaned).replaceAll("mcg");

      lines.add(new TextLine(rawLine, cleaned));
    }

    // The label starts at the first header line or the first line starting with "calories"
    int labelStartIndex = -1;
    for (int lineNumber = 0; lineNumber < lines.size(); lineNumber++) {
        String normalized = lines.get(lineNumber).getNormalized();
        // Header keywords get the same normalization as the lines, so "Nutrition Facts" is
        // compared as "nutrition facts".
        List<String> normalizedHeaders = new ArrayList<String>(headerKeywords.size());
        for (String header : (Iterable<String>) headerKeywords) {
            normalizedHeaders.add(normalize(header));
        }
        boolean hasHeader = false;
        for (String header : normalizedHeaders) {
            if (StringsKt.contains(normalized, header, false)) {
                hasHeader = true;
                break;
            }
        }
        // A line beginning with "calories" also starts the label when no header was recognized.
        if (hasHeader || normalized.startsWith("calories")) {
            labelStartIndex = lineNumber;
            break;
        }
    }

    Collection labelLines;
    // Without a start line labelLines stays empty, so no nutrient is read and success is false.
    if (labelStartIndex >= 0) {
        ArrayList<TextLine> takenLines = new ArrayList<TextLine>();
        labelLines = takenLines;
        for (TextLine line : lines.subList(labelStartIndex, lines.size())) {
            // The start line is always taken, even if it looks like boilerplate. After it, the
            // first boilerplate line ends the label, so footnotes and ingredient lists are never
            // scanned.
            if (!takenLines.isEmpty() && isBoilerplate(line.getNormalized())) {
                break;
            }
            takenLines.add(line);
        }
    } else {
        labelLines = Collections.emptyList();
    }
    // Holds at most one value per nutrient; once a nutrient has an entry, later lines are not
    // checked for it.
    HashMap<Nutrient, Double> amounts = new HashMap<Nutrient, Double>();
    Iterator labelLine = labelLines.iterator();
    int lineIndex = 0;

    while (labelLine.hasNext()) {
        Object next = labelLine.next();
        // index is one past the current position and is where the look-ahead for wrapped amounts
        // begins.
        int index = lineIndex + 1;
        // lineIndex turns negative only after int overflow, and then throwCountOverflow throws.
        if (lineIndex < 0) {
            CollectionsKt.throwCountOverflow();
        }
        TextLine currentLine = (TextLine) next;
        // Within labelLines only the first line can be boilerplate, because collection stopped at
        // the next one. Empty lines are skipped as well.
        if (currentLine.getNormalized().length() == 0 || isBoilerplate(currentLine.getNormalized())) {
            lineIndex = index;
            continue;
        }
        // Every spec still lacking a value is tried on this line, so one line can fill several
        // nutrients.
        for (NutrientLimit nutrientLimit : (List<NutrientLimit>) nutrientSpecs) {
            if (amounts.containsKey(nutrientLimit.getNutrient())) {
                continue;
            }
            String currentLineNormal = currentLine.getNormalized();
            Iterable<String> nutrientKeywords = (Iterable<String>) nutrientLimit.keywords;
            List<String> normalizedNutrientKeywords = new ArrayList<String>(nutrientLimit.keywords.size());

            for (String keyword : nutrientKeywords) {
                normalizedNutrientKeywords.add(normalize(keyword));
            }

            String matchedString = null;
            // Keywords are ordered with ArgComparator(11), and the first one contained in the line
            // becomes matchedString. It also sets where the amount text begins.
            Iterator normalizedIterator = CollectionsKt.sortedWith(normalizedNutrientKeywords, new ArgComparator(11)).iterator();
            while (normalizedIterator.hasNext()) {
                String currentMatchedString = (String) normalizedIterator.next();
                if (StringsKt.contains(currentLineNormal, currentMatchedString, false)) {
                    matchedString = currentMatchedString;
                    break;
                }
            }

            if (matchedString == null) {
                continue;
            }

            String lineText = currentLine.getNormalized();

            // Lines that only mention the nutrient as part of another one are skipped
            switch (nutrientLimit.getNutrient()) {
                case ENERGY:
                    // Example: "calories from fat 90" is skipped, so it cannot set energy to 90.
                    if (StringsKt.contains(lineText, "calories from fat", false)
                            || StringsKt.contains(lineText, "calories a day", false)
                            || StringsKt.contains(lineText, "general nutrition advice", false)
                            || StringsKt.contains(lineText, "daily value tells", false)) {
                        // In Java, continue inside this switch moves to the next spec of the for
                        // loop.
                        continue;
                    }
                    break;
                case TOTAL_FAT:
                    // Lines about sub-fats are left to their own specs unless they also say "total
                    // fat". For example, "saturated fat (g) 3" contains the keyword "fat (g)" but
                    // is skipped here.
                    if ((StringsKt.contains(lineText, "saturated", false)
                            || StringsKt.contains(lineText, "trans", false)
                            || StringsKt.contains(lineText, "polyunsaturated", false)
                            || StringsKt.contains(lineText, "monounsaturated", false))
                            && !StringsKt.contains(lineText, "total fat", false)) {
                        continue;
                    }
                    break;
                case SATURATED_FAT:
                    // "polyunsaturated fat" and "monounsaturated fat" contain the saturated keywords,
                    // so a line is only taken when the keyword also occurs outside those names.
                    if (!StringsKt.contains(StringsKt.replace(StringsKt.replace(lineText, "polyunsaturate", "", false), "monounsaturate", "", false), matchedString, false)) {
                        continue;
                    }
                    break;
                case SUGAR:
                    // An added-sugars line is read only if it also names total sugar, so "total
                    // sugars 12g incl 10g added sugars" is still used.
                    if (StringsKt.contains(lineText, "added sugar", false)
                            && !StringsKt.contains(lineText, "total sugar", false)) {
                        continue;
                    }
                    break;
                default:
                    break;
            }

            String originalLine = currentLine.getNormalized();
            Double leftover;
            // Up to three following lines may hold the amount when it was wrapped
            List<String> additionalLines = new ArrayList<String>();
            // Stops at the first following line that is boilerplate, contains any spec keyword, or
            // starts with a listed nutrient prefix, so an amount is not borrowed from the next
            // nutrient's line.
            for (TextLine next2 : (List<TextLine>) CollectionsKt.take(CollectionsKt.drop(labelLines, index), 3)) {
                if (isBoilerplate(next2.getNormalized())) {
                    break;
                }
                String nextLineText = next2.getNormalized();
                List<String> allKeywords = new ArrayList<String>();
                Iterator specIterator = nutrientSpecs.iterator();
                while (specIterator.hasNext()) {
                    // Keywords of all specs are gathered, including those already filled.
                    allKeywords.addAll(((NutrientLimit) specIterator.next()).getKeywords());
                }
                boolean mentionsNutrient = false;
                for (String keyword : allKeywords) {
                    // Keywords are normalized before comparing, as the lines are.
                    if (StringsKt.contains(nextLineText, normalize(keyword), false)) {
                        mentionsNutrient = true;
                        break;
                    }
                }
                if (mentionsNutrient) {
                    break;
                }
                if (nextLineText.startsWith("vitamin ")
                        || nextLineText.startsWith("vit ")
                        || nextLineText.startsWith("維他命")
                        || nextLineText.startsWith("维他命")
                        || nextLineText.startsWith("calcium")
                        || nextLineText.startsWith("cholesterol")
                        || nextLineText.startsWith("chloride")
                        || nextLineText.startsWith("phosphorus")
                        || nextLineText.startsWith("phosphorous")
                        || nextLineText.startsWith("thiamin")
                        || nextLineText.startsWith("riboflavin")
                        || nextLineText.startsWith("biotin")
                        || nextLineText.startsWith("pantothenic")
                        || nextLineText.startsWith("saturated")
                        || nextLineText.startsWith("polyunsaturated")
                        || nextLineText.startsWith("monounsaturated")
                        || nextLineText.startsWith("trans fat")
                        || nextLineText.startsWith("vitamin a")
                        || nextLineText.startsWith("vit a")
                        || nextLineText.startsWith("added sugar")
                        || nextLineText.startsWith("飽和脂肪")
                        || nextLineText.startsWith("饱和脂肪")
                        || nextLineText.startsWith("反式脂肪")) {
                    break;
                }
                additionalLines.add(next2.getNormalized());
            }
            // Only the text after the keyword is searched, so digits before it on the same line
            // are not read.
            int matchIndex = StringsKt.indexOf(originalLine, matchedString, 0, false);
            String textAfterMatch;
            if (matchIndex < 0) {
                textAfterMatch = null;
            } else {
                textAfterMatch = originalLine.substring(matchedString.length() + matchIndex);
            }
            Number parsed;
            // If nothing usable follows the keyword, the kept follow-up lines are joined one at a
            // time and parsed after each addition. Example: a "protein" line followed by "5g"
            // gives 5.0 from the first join.
            if (textAfterMatch != null && (parsed = parseNutrientAmount(nutrientLimit, textAfterMatch)) != null) {
                leftover = parsed.doubleValue();
            } else {
                leftover = null;
                String joinedNextLine = "";
                for (String nextLineText : additionalLines) {
                    if (joinedNextLine.length() > 0) {
                        joinedNextLine = joinedNextLine.concat(" ");
                    }
                    joinedNextLine = joinedNextLine.concat(nextLineText);
                    Double number = parseNutrientAmount(nutrientLimit, joinedNextLine);
                    if (number != null) {
                        leftover = number;
                        break;
                    }
                }
            }
            if (leftover == null) {
                continue;
            }
            double value = leftover;
            boolean valueRejected;
            // Only positive, finite values up to the spec's maximum are kept. A rejected value
            // such as "0g" leaves the nutrient open, so a later line may still supply it.
            if (value > 0.0 && !Double.isNaN(value) && !Double.isInfinite(value) && value <= nutrientLimit.getMaximumAmount()) {
                valueRejected = false;
            } else {
                valueRejected = true;
            }
            if (valueRejected) {
                continue;
            }
            amounts.put(nutrientLimit.getNutrient(), leftover);
        }
        lineIndex = index;
    }

    List<NutrientEntry> matchedNutrients = new ArrayList<NutrientEntry>();
    // Entries follow the order of Nutrient.getEntries(), not the order found, and take their unit
    // string from the nutrient rather than from the label text.
    for (Nutrient nutrient : (Iterable<Nutrient>) Nutrient.getEntries()) {
        Double amount = amounts.get(nutrient);
        NutrientEntry entry = null;
        if (amount != null) {
            double amt = amount;
            entry = new NutrientEntry(nutrient, amt, nutrient.getUnit().getUnitString());
        }
        if (entry != null) {
            matchedNutrients.add(entry);
        }
    }
    ParsedAmount servingAmount = null;
    // First serving pass: any line, inside the label or not, that contains "per" but neither "rda"
    // nor "daily value". The first line that yields a volume wins.
    for (TextLine line : lines) {
        if (!line.getNormalized().contains("per") || line.getNormalized().contains("rda") || line.getNormalized().contains("daily value")) {
            continue;
        }
        servingAmount = parseServingVolume(line.getNormalized(), line.getOriginal());
        if (servingAmount != null) {
            break;
        }
    }

    // Second pass, run only when the first found nothing. Lines are scanned in order, and the
    // first serving keyword contained in a line decides where parsing starts.
    if (servingAmount == null) {
        servingSearch: for (TextLine dataLine : lines) {
            String matchedKeyword = null;
            for (String keyword : (Iterable<String>) servingKeywords) {
                if (StringsKt.contains(dataLine.getNormalized(), normalize(keyword), false)) {
                    matchedKeyword = keyword;
                    break;
                }
            }
            if (matchedKeyword != null) {
                String normalizedServing = normalize(matchedKeyword);
                String normalizedLine = dataLine.getNormalized();
                int keywordIndex = StringsKt.indexOf(normalizedLine, normalizedServing, 0, false);
                String textAfterKeyword;
                if (keywordIndex < 0) {
                    textAfterKeyword = null;
                } else {
                    // Parsing starts right after the keyword: "serving size 1 cup (240 ml)" leaves
                    // " 1 cup (240 ml)". parseServingVolume still tries the parenthesized part of
                    // the original line first.
                    textAfterKeyword = normalizedLine.substring(normalizedServing.length() + keywordIndex);
                }
                // textAfterKeyword is null only when the keyword is absent, and then the whole
                // line is used.
                if (textAfterKeyword == null) {
                    textAfterKeyword = dataLine.getNormalized();
                }
                servingAmount = parseServingVolume(textAfterKeyword, dataLine.getOriginal());
                if (servingAmount != null) {
                    break servingSearch;
                }
            }
        }
    }

    // Success needs at least one nutrient value and a detected label; a serving size alone does
    // not count.
    boolean success = !matchedNutrients.isEmpty() && !labelLines.isEmpty();
    return new ParseResult(matchedNutrients, servingAmount, success);
}

   // Text inside parentheses of the original line is tried before the whole line
   public static ParsedAmount parseServingVolume(String normalized, String original) {
      // Captures the text between each "(" and the next ")" in the original line, which is not
      // lower-cased. fluidPattern ignores case, so "(240 mL)" still matches.
      Sequence<MatchResult> parenthesized = new Regex("\\(([^)]*)\\)").findAll(original, 0);
      MappingFunction groupSelector = new MappingFunction(22);
      for (String inner : (List<String>) (List) SequencesKt.toList(SequencesKt.map(parenthesized, groupSelector))) {
         // Each piece is tried in turn and the first amount found is returned; its ParsedAmount
         // still carries the whole original line.
         ParsedAmount amount = parseVolumeAmount(inner, original);
         if (amount != null) {
            return amount;
         }
      }
      // Used when no parenthesized piece has a volume: normalized "per 100ml" gives 100.0 with
      // unit "ml".
      return parseVolumeAmount(normalized, original);
   }

   static {
      // Builds the 28 specs, and their array positions fix the order in which parseLabel tries
      // them. Each spec lists English and Chinese label keywords and the units whose amounts it
      // accepts.
      NutrientLimit[] limits = new NutrientLimit[28];
      // Energy accepts both kcal and kilojoules. It alone is built with the extra arguments true
      // and 5000.0, while the other specs use the three-argument constructor.
      NutrientLimit energy = new NutrientLimit(Nutrient.ENERGY, Arrays.asList(new String[]{"Calories", "Calory", "Energy", "Energy (kcal)", "Energy(kcal)", "Energy\u2022", "kcal", "能量", "熱量", "热量"}), SetsKt.setOf(new NutritionLabelUnit[]{
         NutritionLabelUnit.KCAL,
         NutritionLabelUnit.KILOJOULE
      }), true, 5000.0D);
      NutritionLabelUnit unit = NutritionLabelUnit.GRAM;
      // Fat, carbohydrate, sugar, protein and fiber specs accept grams only.
      NutrientLimit totalFat = new NutrientLimit(Nutrient.TOTAL_FAT, Arrays.asList(new String[]{"Total Fat", "Fat (g)", "Fat.(g)", "脂肪"}), SetsKt.setOf(unit));
      unit = NutritionLabelUnit.GRAM;
      NutrientLimit saturatedFat = new NutrientLimit(Nutrient.SATURATED_FAT, Arrays.asList(new String[]{"Saturated Fat", "Saturates", "飽和脂肪", "饱和脂肪"}), SetsKt.setOf(unit));
      unit = NutritionLabelUnit.GRAM;
      NutrientLimit polyunsaturatedFat = new NutrientLimit(Nutrient.POLYUNSATURATED_FAT, Arrays.asList(new String[]{"Polyunsaturated Fat", "Polyunsaturates", "Poly Fat"}), SetsKt.setOf(unit));
      unit = NutritionLabelUnit.GRAM;
      NutrientLimit monounsaturatedFat = new NutrientLimit(Nutrient.MONOUNSATURATED_FAT, Arrays.asList(new String[]{"Monounsaturated Fat", "Monounsaturates", "Mono Fat"}), SetsKt.setOf(unit));
      NutritionLabelUnit milligramUnit = NutritionLabelUnit.MILLIGRAM;
      // Cholesterol and the mineral specs accept milligrams only, except iodine, which accepts
      // micrograms.
      NutrientLimit cholesterol = new NutrientLimit(Nutrient.CHOLESTEROL, Collections.singletonList("Cholesterol"), SetsKt.setOf(milligramUnit));
      unit = NutritionLabelUnit.GRAM;
      NutrientLimit carbohydrates = new NutrientLimit(Nutrient.CARBOHYDRATES, Arrays.asList(new String[]{"Total Carbohydrate", "Carbohydrate", "Carbohydrate\u2022", "Total Carb", "Carbs", "碳水化合物"}), SetsKt.setOf(unit));
      unit = NutritionLabelUnit.GRAM;
      NutrientLimit sugar = new NutrientLimit(Nutrient.SUGAR, Arrays.asList(new String[]{"Total Sugars", "Total Sugar", "Total Sugar\u2022", "Sugars", "Sugar", "糖"}), SetsKt.setOf(unit));
      unit = NutritionLabelUnit.GRAM;
      NutrientLimit protein = new NutrientLimit(Nutrient.PROTEIN, Arrays.asList(new String[]{"Protein", "Protein\u2022", "蛋白質", "蛋白质"}), SetsKt.setOf(unit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit sodium = new NutrientLimit(Nutrient.SODIUM, Arrays.asList(new String[]{"Sodium", "鈉", "钠"}), SetsKt.setOf(milligramUnit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit potassium = new NutrientLimit(Nutrient.POTASSIUM, Arrays.asList(new String[]{"Potassium", "Potas"}), SetsKt.setOf(milligramUnit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit magnesium = new NutrientLimit(Nutrient.MAGNESIUM, Arrays.asList(new String[]{"Magnesium", "Magnes"}), SetsKt.setOf(milligramUnit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit chloride = new NutrientLimit(Nutrient.CHLORIDE, Collections.singletonList("Chloride"), SetsKt.setOf(milligramUnit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit calcium = new NutrientLimit(Nutrient.CALCIUM, Collections.singletonList("Calcium"), SetsKt.setOf(milligramUnit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit phosphorus = new NutrientLimit(Nutrient.PHOSPHORUS, Arrays.asList(new String[]{"Phosphorus", "Phosphorous"}), SetsKt.setOf(milligramUnit));
      unit = NutritionLabelUnit.GRAM;
      NutrientLimit fiber = new NutrientLimit(Nutrient.FIBER, Arrays.asList(new String[]{"Dietary Fiber", "Fiber", "Fibre"}), SetsKt.setOf(unit));
      // Vitamin A, vitamin D, B12, folate and biotin accept micrograms only, and the other
      // vitamins milligrams only, so an amount printed in another unit is not read.
      unit = NutritionLabelUnit.MICROGRAM;
      NutrientLimit vitaminA = new NutrientLimit(Nutrient.VITAMIN_A, Arrays.asList(new String[]{"Vitamin A", "Vit A"}), SetsKt.setOf(unit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit vitaminC = new NutrientLimit(Nutrient.VITAMIN_C, Arrays.asList(new String[]{"Vitamin C", "Vit C"}), SetsKt.setOf(milligramUnit));
      unit = NutritionLabelUnit.MICROGRAM;
      NutrientLimit vitaminD = new NutrientLimit(Nutrient.VITAMIN_D, Arrays.asList(new String[]{"Vitamin D", "Vitamin 0", "Vit D", "Vit 0"}), SetsKt.setOf(unit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit vitaminB6 = new NutrientLimit(Nutrient.VITAMIN_B6, Arrays.asList(new String[]{"Vitamin B6", "Vitamin B-6", "Vit B6", "B6"}), SetsKt.setOf(milligramUnit));
      unit = NutritionLabelUnit.MICROGRAM;
      NutrientLimit vitaminB12 = new NutrientLimit(Nutrient.VITAMIN_B12, Arrays.asList(new String[]{"Vitamin B12", "Vitamin B-12", "Vit B12", "B12"}), SetsKt.setOf(unit));
      unit = NutritionLabelUnit.MICROGRAM;
      NutrientLimit folate = new NutrientLimit(Nutrient.FOLATE, Arrays.asList(new String[]{"Folate", "Folic Acid"}), SetsKt.setOf(unit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit niacin = new NutrientLimit(Nutrient.NIACIN, Arrays.asList(new String[]{"Niacin", "Vitamin B3", "Vitamin B-3", "Vit B3"}), SetsKt.setOf(milligramUnit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit riboflavin = new NutrientLimit(Nutrient.RIBOFLAVIN, Arrays.asList(new String[]{"Riboflavin", "Vitamin B2", "Vitamin B-2", "Vit B2"}), SetsKt.setOf(milligramUnit));
      unit = NutritionLabelUnit.MICROGRAM;
      NutrientLimit biotin = new NutrientLimit(Nutrient.BIOTIN, Arrays.asList(new String[]{"Biotin", "Vitamin B7", "Vitamin B-7", "Vit B7"}), SetsKt.setOf(unit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit zinc = new NutrientLimit(Nutrient.ZINC, Collections.singletonList("Zinc"), SetsKt.setOf(milligramUnit));
      milligramUnit = NutritionLabelUnit.MILLIGRAM;
      NutrientLimit iron = new NutrientLimit(Nutrient.IRON, Collections.singletonList("Iron"), SetsKt.setOf(milligramUnit));
      unit = NutritionLabelUnit.MICROGRAM;
      NutrientLimit iodine = new NutrientLimit(Nutrient.IODINE, Collections.singletonList("Iodine"), SetsKt.setOf(unit));
      limits[0] = energy;
      limits[1] = totalFat;
      limits[2] = saturatedFat;
      limits[3] = polyunsaturatedFat;
      limits[4] = monounsaturatedFat;
      limits[5] = cholesterol;
      limits[6] = carbohydrates;
      limits[7] = sugar;
      limits[8] = protein;
      limits[9] = sodium;
      limits[10] = potassium;
      limits[11] = magnesium;
      limits[12] = chloride;
      limits[13] = calcium;
      limits[14] = phosphorus;
      limits[15] = fiber;
      limits[16] = vitaminA;
      limits[17] = vitaminC;
      limits[18] = vitaminD;
      limits[19] = vitaminB6;
      limits[20] = vitaminB12;
      limits[21] = folate;
      limits[22] = niacin;
      limits[23] = riboflavin;
      limits[24] = biotin;
      limits[25] = zinc;
      limits[26] = iron;
      limits[27] = iodine;

      // Arrays.asList gives a fixed-size list backed by the array.
      nutrientSpecs = Arrays.asList(limits);

      // The "per 100 ml" forms also appear among the serving keywords, so such a line can both
      // start the label and give the serving size.
      headerKeywords = Arrays.asList(new String[]{
         "Nutrition Facts",
         "Nutritional Facts",
         "Nutrition Information",
         "Nutritional Information",
         "營養成分",
         "营养成分",
         "營養標示",
         "营养标示",
         "Supplement Facts",
         "Amount Per Serving",
         "Average Quantity",
         "Typical Values",
         "Approx. Values",
         "Approx Values",
         "Per 100 ml",
         "Per 100mL",
         "Per (100 ml)"
      });

      // Order matters: the first keyword found in a line is used. "Serving size" precedes "Serving
      // Size:", so "serving size: 1 cup" leaves ": 1 cup" to parse.
      servingKeywords = Arrays.asList(new String[]{
         "Serving size",
         "Serving Size:",
         "Serv. size",
         "Serv size",
         "Srv. Size",
         "Srv size",
         "Per serving",
         "Amount per serving",
         "Per 100 ml",
         "Per (100 ml)",
         "Per 100mL",
         "每100克",
         "每 100 克",
         "每100公克",
         "每 100 公克"
      });


      RegexOption ignoreCase = RegexOption.IGNORE_CASE;

      // The number allows one comma or dot fraction, so "1,000" is captured whole and parseNumber
      // reads it as 1000.0. Lines reach this already lower-cased, but matching also ignores case.
      amountBeforeUnitPattern = new Regex(
         "([0-9]+(?:[.,][0-9]+)?)\\s*(mcg|\u00b5g|\u03bcg|ug|meg|mcq|mc9|mg|g|kcal|kj|kilojoules?|calories?|cals?|千焦耳?|千卡|大卡|公克|毫克|微克|克)", ignoreCase
      );

      unitBeforeAmountPattern = new Regex(
         "(mcg|\u00b5g|\u03bcg|ug|meg|mcq|mc9|mg|g|kcal|kj|kilojoules?|calories?|cals?|千焦耳?|千卡|大卡|公克|毫克|微克|克)\\s*([0-9]+(?:[.,][0-9]+)?)",
         ignoreCase
      );

      // Weight units ("grams", "g" and the Chinese gram units) are included alongside volumes, so
      // serving sizes given by weight are also read.
      fluidPattern = new Regex(
         "([0-9]+(?:[.,][0-9]+)?)\\s*(fl\\s*oz|floz|fluid\\s*ounces?|milliliters?|millilitres?|ml|liters?|litres?|l|cups?|tablespoons?|tbsp|teaspoons?|tsp|ounces?|oz|grams?|g|公克|克)",
         ignoreCase
      );
   }
}
