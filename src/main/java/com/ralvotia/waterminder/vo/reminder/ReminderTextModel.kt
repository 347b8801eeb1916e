/*
 * Defines a mutable record for a reminder text and a factory that builds the built-in set of these
 * records. Each record pairs a message string, read from a ReminderMessage constant, with an Int
 * category code, read from a ReminderType constant. It also holds a fixed uniqueId, four flags,
 * two dates, a sort index and a percentage threshold. The companion's defaultReminderText is the
 * only code here that fills records: it returns a fresh list of 79 records, grouped in the order
 * BASIC, ADVANCED, ABOVE_WATER_LEVEL, BELOW_WATER_LEVEL, FIRST_WATER_LEVEL. The same message text
 * can appear under several categories, so a record is told apart by its type and uniqueId, not by
 * its message, and nothing is shared or cached between calls.
 */
package com.ralvotia.waterminder.vo.reminder

import enums.ReminderMessage
import enums.ReminderType
import java.util.Date

/**
 * A plain class rather than a data class, so equals, hashCode and toString come from Any. Two
 * records with identical fields compare unequal, and set, map or contains lookups work by object
 * identity, so code that must match records has to compare a field such as uniqueId. Every
 * property is a var with a default, so a record can be built with no arguments. The Date()
 * defaults for lastUpdatedDate and timeStamp are evaluated on each construction, so each record
 * carries the clock time at which it was made. type holds the Int raw value rather than the enum,
 * so any Int is accepted.
 */
class ReminderTextModel(

	var isActive: Boolean = false,

	var isArchived: Boolean = false,

	var isCloudKitSync: Boolean = false,

	var isCloudKitUpdate: Boolean = false,

	// last updated date
	var lastUpdatedDate: Date = Date(),

	// Message
	var message: String = "",

	//MinimumRequired Percent Add
	var minimumRequiredPercent: Double = 0.0,

	// Title
	var reminderTitle: String = "WaterMinder",

	// Sorting index ( it indicate that model is before or after with others)
	var sortedIndex: Int = 0,

	var timeStamp: Date = Date(),

	// Model type
	var type: Int = ReminderType.BASIC.rawValue,

	// Unique id
	var uniqueId: String = "" ){

	/**
	 * Holds only the factory and keeps no cached list, so each call allocates new records, and
	 * changes made to one returned record never show up in a later call's result.
	 */
	companion object {

		// Default Reminder Text Model List
		fun defaultReminderText() : List<ReminderTextModel> {

		// Local aliases for the enum constants; only their rawValue strings are copied into
		// records. The five basic messages are used three times: under BASIC, as the first five
		// ADVANCED entries, and as the first five FIRST_WATER_LEVEL entries, each time with a
		// different uniqueId.
		val basicMessage1 = ReminderMessage.BASIC_MESSAGE_1
		val basicMessage2 = ReminderMessage.BASIC_MESSAGE_2
		val basicMessage3 = ReminderMessage.BASIC_MESSAGE_3
		val basicMessage4 = ReminderMessage.BASIC_MESSAGE_4
		// basicMessage5 ends the BASIC block at index 4 of the returned list; the same text
		// reappears at index 9 under ADVANCED and at index 54 under FIRST_WATER_LEVEL.
		val basicMessage5 = ReminderMessage.BASIC_MESSAGE_5

		// The 24 advanced messages appear twice, under ADVANCED and under FIRST_WATER_LEVEL, each
		// time after the five basic ones and in the same order. Both categories therefore hold 29
		// records with matching message sequences; for example, advancedMessage1 is the sixth
		// record of each block, at index 10 and at index 55.
		val advancedMessage1 = ReminderMessage.ADVANCED_MESSAGE_1
		val advancedMessage2 = ReminderMessage.ADVANCED_MESSAGE_2
		val advancedMessage3 = ReminderMessage.ADVANCED_MESSAGE_3
		val advancedMessage4 = ReminderMessage.ADVANCED_MESSAGE_4
		val advancedMessage5 = ReminderMessage.ADVANCED_MESSAGE_5
		val advancedMessage6 = ReminderMessage.ADVANCED_MESSAGE_6
		val advancedMessage7 = ReminderMessage.ADVANCED_MESSAGE_7
		val advancedMessage8 = ReminderMessage.ADVANCED_MESSAGE_8
		val advancedMessage9 = ReminderMessage.ADVANCED_MESSAGE_9
		val advancedMessage10 = ReminderMessage.ADVANCED_MESSAGE_10
		val advancedMessage11 = ReminderMessage.ADVANCED_MESSAGE_11
		val advancedMessage12 = ReminderMessage.ADVANCED_MESSAGE_12
		val advancedMessage13 = ReminderMessage.ADVANCED_MESSAGE_13
		val advancedMessage14 = ReminderMessage.ADVANCED_MESSAGE_14
		val advancedMessage15 = ReminderMessage.ADVANCED_MESSAGE_15
		val advancedMessage16 = ReminderMessage.ADVANCED_MESSAGE_16
		val advancedMessage17 = ReminderMessage.ADVANCED_MESSAGE_17
		val advancedMessage18 = ReminderMessage.ADVANCED_MESSAGE_18
		val advancedMessage19 = ReminderMessage.ADVANCED_MESSAGE_19
		val advancedMessage20 = ReminderMessage.ADVANCED_MESSAGE_20
		val advancedMessage21 = ReminderMessage.ADVANCED_MESSAGE_21
		val advancedMessage22 = ReminderMessage.ADVANCED_MESSAGE_22
		val advancedMessage23 = ReminderMessage.ADVANCED_MESSAGE_23
		// advancedMessage24 closes both the ADVANCED block, at index 33, and the FIRST_WATER_LEVEL
		// block, at index 78, which is the last element of the list.
		val advancedMessage24 = ReminderMessage.ADVANCED_MESSAGE_24

		// The three above-water-level messages are used once each, only under ABOVE_WATER_LEVEL,
		// and keep the default minimumRequiredPercent of 0.0.
		val aboveWaterLevelM1 = ReminderMessage.ABOVE_WATER_LEVEL_1
		val aboveWaterLevelM2 = ReminderMessage.ABOVE_WATER_LEVEL_2
		// The ABOVE_WATER_LEVEL records sit at indexes 34 to 36, between the ADVANCED block ending
		// at 33 and the BELOW_WATER_LEVEL block starting at 37.
		val aboveWaterLevelM3 = ReminderMessage.ABOVE_WATER_LEVEL_3

		// The thirteen below-water-level messages are the only records that set
		// minimumRequiredPercent. M1, M5, M6 and M9 get 1.0, M13 gets 50.0, and the other eight
		// keep 0.0. The factory only stores these numbers; nothing in this class compares a value
		// against them.
		val belowWaterLevelM1 = ReminderMessage.BELOW_WATER_LEVEL_1
		val belowWaterLevelM2 = ReminderMessage.BELOW_WATER_LEVEL_2
		val belowWaterLevelM3 = ReminderMessage.BELOW_WATER_LEVEL_3
		val belowWaterLevelM4 = ReminderMessage.BELOW_WATER_LEVEL_4
		val belowWaterLevelM5 = ReminderMessage.BELOW_WATER_LEVEL_5
		val belowWaterLevelM6 = ReminderMessage.BELOW_WATER_LEVEL_6
		val belowWaterLevelM7 = ReminderMessage.BELOW_WATER_LEVEL_7
		val belowWaterLevelM8 = ReminderMessage.BELOW_WATER_LEVEL_8
		val belowWaterLevelM9 = ReminderMessage.BELOW_WATER_LEVEL_9
		val belowWaterLevelM10 = ReminderMessage.BELOW_WATER_LEVEL_10
		val belowWaterLevelM11 = ReminderMessage.BELOW_WATER_LEVEL_11
		val belowWaterLevelM12 = ReminderMessage.BELOW_WATER_LEVEL_12
		// The BELOW_WATER_LEVEL records run from M1 to M13 with no gaps, so index 37 holds M1 and
		// index 49 holds M13, the record with the 50.0 threshold.
		val belowWaterLevelM13 = ReminderMessage.BELOW_WATER_LEVEL_13


		// Builds a read-only list in section order: 5 BASIC, 29 ADVANCED, 3 ABOVE_WATER_LEVEL, 13
		// BELOW_WATER_LEVEL and 29 FIRST_WATER_LEVEL, 79 records in all, so BASIC fills indexes 0
		// to 4 and FIRST_WATER_LEVEL fills 50 to 78. Every record keeps sortedIndex 0, isActive
		// false, the title "WaterMinder" and the other default flags. List position is therefore
		// the only order these records have, and callers that need another order or active records
		// must set those fields themselves. The uniqueIds are string literals, so records from
		// separate calls share ids and can be matched by them.
		return listOf(
			// MARK : BASIC Messages
			ReminderTextModel(
				message = basicMessage1.rawValue,
				type = ReminderType.BASIC.rawValue,
				uniqueId = "5613A83D-F17A-4CD1-9AA3-542C06452AC1"
			),
			ReminderTextModel(
				message = basicMessage2.rawValue,
				type = ReminderType.BASIC.rawValue,
				uniqueId = "CA7BF850-C937-478C-B456-36059117CE67"
			),
			ReminderTextModel(
				message = basicMessage3.rawValue,
				type = ReminderType.BASIC.rawValue,
				uniqueId = "C57663AA-C3B8-4A09-99D2-6674B56C0795"
			),
			ReminderTextModel(
				message = basicMessage4.rawValue,
				type = ReminderType.BASIC.rawValue,
				uniqueId = "FD72593A-0607-483C-B61E-B87486E025D6"
			),
			ReminderTextModel(
				message = basicMessage5.rawValue,
				type = ReminderType.BASIC.rawValue,
				uniqueId = "1DC8FFC3-0E9D-4193-BF85-397D9FA38876"
			),

			// MARK : ADVANCED Messages
			ReminderTextModel(
				message = basicMessage1.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "484DEF0F-7271-469D-80B0-32B287FC3367"
			),
			ReminderTextModel(
				message = basicMessage2.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "896618B9-996D-4380-877A-6B6F7D7C50E2"
			),
			ReminderTextModel(
				message = basicMessage3.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "DF4BA699-B376-4B17-806D-6D0AD6D798D2"
			),
			ReminderTextModel(
				message = basicMessage4.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "4079C920-077C-46E7-AEF2-463A29502DF7"
			),
			ReminderTextModel(
				message = basicMessage5.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "ABC4D122-914A-48EC-8203-84227F5E6383"
			),
			ReminderTextModel(
				message = advancedMessage1.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "6BFA6F01-B59D-41DF-BC2F-F5E98F08450F"
			),
			ReminderTextModel(
				message = advancedMessage2.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "042BEAC4-84B4-4814-9853-6685DEC25FA8"
			),
			ReminderTextModel(
				message = advancedMessage3.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "85AC4F79-D554-4990-940F-E479DC0CFC05"
			),
			ReminderTextModel(
				message = advancedMessage4.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "3940C432-2FC4-4FEB-8EB8-66CC7699419C"
			),
			ReminderTextModel(
				message = advancedMessage5.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "DEA3D0E6-930A-4F22-A132-72E2837C9617"
			),
			ReminderTextModel(
				message = advancedMessage6.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "FFFCFF27-BA3E-44F6-BCBE-9199E45EB2E4"
			),
			ReminderTextModel(
				message = advancedMessage7.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "ABD6E250-05D2-42C2-89A5-DBACEAD70FBB"
			),
			ReminderTextModel(
				message = advancedMessage8.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "5F6634DF-F5C2-4054-83D7-AEB40CD20430"
			),
			ReminderTextModel(
				message = advancedMessage9.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "06381F34-9A3D-420F-8F9F-1685295DE98C"
			),
			ReminderTextModel(
				message = advancedMessage10.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "838CCCF9-4F1D-4469-870E-458F318DA875"
			),
			ReminderTextModel(
				message = advancedMessage11.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "E07755D9-4217-4BF0-9B28-79C99E0E170E"
			),
			ReminderTextModel(
				message = advancedMessage12.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "F1069635-7476-463C-BF74-6B7CC86A53EA"
			),
			ReminderTextModel(
				message = advancedMessage13.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "14003BB9-2353-4B4A-9713-0CF7B6C35C5F"
			),
			ReminderTextModel(
				message = advancedMessage14.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "84F33286-7462-4FFB-A6B9-13BFC170EE7A"
			),
			ReminderTextModel(
				message = advancedMessage15.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "295C822F-B204-46A4-86EF-D1899CF694AA"
			),
			ReminderTextModel(
				message = advancedMessage16.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "9D9AF180-6915-4D27-B137-12792386AFCE"
			),
			ReminderTextModel(
				message = advancedMessage17.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "FB6FE5C2-4CDD-436E-AACE-5ED2C27D95F0"
			),
			ReminderTextModel(
				message = advancedMessage18.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "825B9A4B-D986-402F-9E8A-41AD0ED5558B"
			),
			ReminderTextModel(
				message = advancedMessage19.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "D3E7A751-01F8-4870-8434-980C95D4937A"
			),
			ReminderTextModel(
				message = advancedMessage20.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "DFAEF2C0-EE8B-42DF-838E-113EDC1CE2EF"
			),
			ReminderTextModel(
				message = advancedMessage21.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "FF6D11BA-6662-481F-99B0-A2F6314A88BE"
			),
			ReminderTextModel(
				message = advancedMessage22.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "E5273AF8-1999-4F47-829B-54F82E66A6E9"
			),
			ReminderTextModel(
				message = advancedMessage23.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "C4D2C1C8-A2B1-482C-A0C3-57D7E0EE8C93"
			),
			ReminderTextModel(
				message = advancedMessage24.rawValue,
				type = ReminderType.ADVANCED.rawValue,
				uniqueId = "45167A60-AFF0-4E35-99AA-CCC749082B84"
			),

			// MARK : ABOVE_WATER_LEVEL Messages
			ReminderTextModel(
				message = aboveWaterLevelM1.rawValue,
				type = ReminderType.ABOVE_WATER_LEVEL.rawValue,
				uniqueId = "1F8D2682-6E6F-46D5-805F-C16E68DE9ECE"
			),
			ReminderTextModel(
				message = aboveWaterLevelM2.rawValue,
				type = ReminderType.ABOVE_WATER_LEVEL.rawValue,
				uniqueId = "4499F11D-9A70-4A4B-BF4B-CD9CD6C46570"
			),
			ReminderTextModel(
				message = aboveWaterLevelM3.rawValue,
				type = ReminderType.ABOVE_WATER_LEVEL.rawValue,
				uniqueId = "41CBD41F-C7DC-41AF-AE15-FDDABA0A335D"
			),

			// MARK : BELOW_WATER_LEVEL Messages
			ReminderTextModel(
				message = belowWaterLevelM1.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "BC0762FC-73B2-4FB7-983F-D2CBE0FA7524",
				minimumRequiredPercent = 1.0
			),

			ReminderTextModel(
				message = belowWaterLevelM2.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "57688A57-8D9E-486B-A4FE-C5B83404F687"
			),
			ReminderTextModel(
				message = belowWaterLevelM3.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "9C8FCDED-3B7D-4B86-9A4E-D99FE17D45DD"
			),
			ReminderTextModel(
				message = belowWaterLevelM4.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "FBF6B5F1-9158-46A8-A498-4BA61459AF34"
			),

			ReminderTextModel(
				message = belowWaterLevelM5.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "82C8631E-1812-472A-9E0F-28653018EAB7",
				minimumRequiredPercent = 1.0
			),

			ReminderTextModel(
				message = belowWaterLevelM6.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "EE713A8E-9757-4A1A-A10A-7230BF5ACA3D",
				minimumRequiredPercent = 1.0
			),

			ReminderTextModel(
				message = belowWaterLevelM7.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "F9FEFB94-7419-4F37-B38F-A63E2E10B1C4"
			),
			ReminderTextModel(
				message = belowWaterLevelM8.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "EC1284CE-F0D8-4235-BFC8-ACBCAC7AC607"
			),
			ReminderTextModel(
				message = belowWaterLevelM9.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "4AE8F6AF-6193-4B9C-B394-2DD58771AD8E",
				minimumRequiredPercent = 1.0
			),
			ReminderTextModel(
				message = belowWaterLevelM10.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "9F8DF558-CBDD-4C2A-8B40-675D4EDF897D"
			),
			ReminderTextModel(
				message = belowWaterLevelM11.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "211E3630-F6DC-457D-AC0C-34887FCECCCA"
			),
			ReminderTextModel(
				message = belowWaterLevelM12.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "39B7F4AE-CE95-46EB-A514-43D7A1705834"
			),
			ReminderTextModel(
				message = belowWaterLevelM13.rawValue,
				type = ReminderType.BELOW_WATER_LEVEL.rawValue,
				uniqueId = "5E5AE864-C9D0-4158-A32B-3C77EE053AD4",
				minimumRequiredPercent = 50.0
			),

			// MARK : FIRST_WATER_LEVEL Messages
			ReminderTextModel(
				message = basicMessage1.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "294210D3-7C84-45FF-9D03-8F750D556FF7"
			),
			ReminderTextModel(
				message = basicMessage2.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "215EB838-C7C5-41A6-A61E-94B4CA9B3A4A"
			),
			ReminderTextModel(
				message = basicMessage3.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "749C04D7-8D62-463A-ADBB-767EA29ED1E0"
			),
			ReminderTextModel(
				message = basicMessage4.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "AC551E87-EF47-4CBA-B2D2-29EABBB63948"
			),
			ReminderTextModel(
				message = basicMessage5.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "E5966A33-8B41-4212-939C-4AF5B861CE29"
			),
			ReminderTextModel(
				message = advancedMessage1.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "67482EB5-C37D-4F34-B62B-A64563C06CD0"
			),
			ReminderTextModel(
				message = advancedMessage2.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "AE940137-5204-4BE7-9417-5AC03B62BDE2"
			),
			ReminderTextModel(
				message = advancedMessage3.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "0C42245B-03ED-4849-AC40-FD688CBD76D2"
			),
			ReminderTextModel(
				message = advancedMessage4.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "576F649B-5289-40F4-A28B-2B633D91C3A1"
			),
			ReminderTextModel(
				message = advancedMessage5.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "D30F16B1-6B69-4497-A08B-3A31F7868CF1"
			),
			ReminderTextModel(
				message = advancedMessage6.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "B6689B5F-69AA-4E65-8B0E-EC6A2E955978"
			),
			ReminderTextModel(
				message = advancedMessage7.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "9E26FCDA-6169-4A5A-9049-7FE6306B7BA3"
			),
			ReminderTextModel(
				message = advancedMessage8.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "E416223F-6CB4-4506-A0FC-8AF273DBE40B"
			),
			ReminderTextModel(
				message = advancedMessage9.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "7ABD3BFD-3F9D-413A-B8D6-B52F216CE72F"
			),
			ReminderTextModel(
				message = advancedMessage10.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "DE5592EB-0AF1-4BD0-96DA-A379EAC42F7E"
			),
			ReminderTextModel(
				message = advancedMessage11.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "A4B34B30-B58D-4EA8-826A-5A88DE40BEAB"
			),
			ReminderTextModel(
				message = advancedMessage12.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "462E856A-8F73-4C18-B3D7-8B7982C89D65"
			),
			ReminderTextModel(
				message = advancedMessage13.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "ED20D5AC-3CEA-4153-8722-C63F3270B868"
			),
			ReminderTextModel(
				message = advancedMessage14.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "DE53407A-C27B-402F-9A42-F47DD1773A69"
			),
			ReminderTextModel(
				message = advancedMessage15.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "FAE69624-5429-4B4F-96B2-1888BF559410"
			),
			ReminderTextModel(
				message = advancedMessage16.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "7ED64722-1F77-4E00-B0F3-F7C6838024A4"
			),
			ReminderTextModel(
				message = advancedMessage17.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "A8A6DE58-AE22-4D7C-BB5F-10FFC697D89D"
			),
			ReminderTextModel(
				message = advancedMessage18.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "2913F82C-69A3-4CBE-A385-DA06073B87C3"
			),
			ReminderTextModel(
				message = advancedMessage19.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "4B4CA30F-BE33-425F-B9EF-525672882C78"
			),
			ReminderTextModel(
				message = advancedMessage20.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "85D12F73-8043-41CF-8069-D87A36F2A136"
			),
			ReminderTextModel(
				message = advancedMessage21.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "D0F939FD-7E42-4170-A3B7-3FD00352D95B"
			),
			ReminderTextModel(
				message = advancedMessage22.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "61F56A61-161E-402D-9852-0D35084FD547"
			),
			ReminderTextModel(
				message = advancedMessage23.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "7756BE93-4DF8-477C-9FE3-151E9CBAA9B0"
			),
			ReminderTextModel(
				message = advancedMessage24.rawValue,
				type = ReminderType.FIRST_WATER_LEVEL.rawValue,
				uniqueId = "6E33098C-ADF3-4F7A-8D93-3C807FC53F67"
			)
		)
		 }
	}
}
