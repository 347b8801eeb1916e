package unnamed

import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Mass
import java.time.Instant
import java.time.ZoneOffset

/**
 * Health Connect nutrition records for the app's logs, built with the record's named arguments
 * (the record has dozens of optional nutrient fields, which Java cannot pass by name).
 */
object HealthRecordBuilders {
    /** A record that carries only the caffeine of one log. */
    @JvmStatic
    fun caffeineRecord(
        startTime: Instant, startZoneOffset: ZoneOffset?, endTime: Instant, endZoneOffset: ZoneOffset?,
        metadata: Metadata, caffeine: Mass, name: String?
    ): NutritionRecord = NutritionRecord(
        startTime = startTime, startZoneOffset = startZoneOffset,
        endTime = endTime, endZoneOffset = endZoneOffset,
        metadata = metadata, caffeine = caffeine, name = name
    )

    /** A record with the nutrients of one log; a null amount leaves that field out. */
    @JvmStatic
    fun nutritionRecord(
        startTime: Instant, startZoneOffset: ZoneOffset?, endTime: Instant, endZoneOffset: ZoneOffset?,
        metadata: Metadata, biotin: Mass?, calcium: Mass?, energy: Energy?, chloride: Mass?, cholesterol: Mass?,
        dietaryFiber: Mass?, folate: Mass?, iodine: Mass?, iron: Mass?, magnesium: Mass?, monounsaturatedFat: Mass?,
        niacin: Mass?, phosphorus: Mass?, polyunsaturatedFat: Mass?, potassium: Mass?, protein: Mass?,
        riboflavin: Mass?, saturatedFat: Mass?, sodium: Mass?, sugar: Mass?, totalCarbohydrate: Mass?,
        totalFat: Mass?, vitaminA: Mass?, vitaminB12: Mass?, vitaminB6: Mass?, vitaminC: Mass?, vitaminD: Mass?,
        zinc: Mass?
    ): NutritionRecord = NutritionRecord(
        startTime = startTime, startZoneOffset = startZoneOffset,
        endTime = endTime, endZoneOffset = endZoneOffset, metadata = metadata,
        biotin = biotin, calcium = calcium, energy = energy, chloride = chloride, cholesterol = cholesterol,
        dietaryFiber = dietaryFiber, folate = folate, iodine = iodine, iron = iron, magnesium = magnesium,
        monounsaturatedFat = monounsaturatedFat, niacin = niacin, phosphorus = phosphorus,
        polyunsaturatedFat = polyunsaturatedFat, potassium = potassium, protein = protein,
        riboflavin = riboflavin, saturatedFat = saturatedFat, sodium = sodium, sugar = sugar,
        totalCarbohydrate = totalCarbohydrate, totalFat = totalFat, vitaminA = vitaminA,
        vitaminB12 = vitaminB12, vitaminB6 = vitaminB6, vitaminC = vitaminC, vitaminD = vitaminD, zinc = zinc
    )
}
