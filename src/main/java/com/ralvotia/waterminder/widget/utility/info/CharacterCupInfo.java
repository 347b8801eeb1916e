package com.ralvotia.waterminder.widget.utility.info;

import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCommonCup;

import java.util.ArrayList;
import java.util.List;

import unnamed.SqlBuilder;
import unnamed.ComposeTraceUtils;
import unnamed.DateUtils3;
import unnamed.EmptyList;
import unnamed.LazyMode;
import unnamed.CommonUtils;
import unnamed.CacheUtils;
import unnamed.HasDescriptor;
import unnamed.LazyDefaultsFactory;
import unnamed.StringFormatter;
import unnamed.LazyValue2;

/**
 * Widget state with three forms: Available with the data to draw, Loading as a singleton, or
 * Unavailable with a message.
 */
public interface CharacterCupInfo {

	public final static CharacterCupInfoCompanion Companion = CharacterCupInfoCompanion.INSTANCE;

	public final static class Available implements CharacterCupInfo {

		public final static AvailableCompanion Companion = new AvailableCompanion();

		public final String consumeValue;
		public final int percentage;
		public final String remainingValue;
		public final float progress;
		public final List<WidgetCommonCup> cupList;
		public final String appCharacter;
		public final boolean isBgTransparent;
		public final boolean isSystemCupColor;
		public final boolean isMaterialU;
		public final boolean isDarkMode;
		public final boolean isPurchased;
		public final List<ColoredProgressWidgetModel> logList;
		public final boolean isColorFill;

		public Available(final String consumeValue, final int percentage, final String remainingValue, final ArrayList<WidgetCommonCup> cupList, final String appCharacter, final boolean isBgTransparent, final boolean isSystemCupColor, final boolean isMaterialU, final boolean isDarkMode, final boolean isPurchased, final ArrayList<ColoredProgressWidgetModel> logList, final boolean isColorFill) {
			super();

			// These calls throw NullPointerException early if any reference argument is null.
			consumeValue.getClass();
			remainingValue.getClass();
			cupList.getClass();
			appCharacter.getClass();
			logList.getClass();


			this.consumeValue = consumeValue;
			this.percentage = percentage;
			this.remainingValue = remainingValue;
			// This constructor always sets progress to 0.0f. No progress argument is taken.
			this.progress = 0.0f;
			this.cupList = cupList;
			this.appCharacter = appCharacter;
			this.isBgTransparent = isBgTransparent;
			this.isSystemCupColor = isSystemCupColor;
			this.isMaterialU = isMaterialU;
			this.isDarkMode = isDarkMode;
			this.isPurchased = isPurchased;
			this.logList = logList;
			this.isColorFill = isColorFill;
		}

		// Used by the deserializer; bits of fieldsPresent tell which elements were read
		public Available(final int fieldsPresent, final String consumeValue, final int percentage, final String remainingValue, final float progress, final List cupList, final String appCharacter, final boolean isBgTransparent, final boolean isSystemCupColor, final boolean isMaterialU, final boolean isDarkMode, final boolean isPurchased, final List logList, final boolean isColorFill) {
			// consumeValue, percentage, remainingValue and cupList are required
			if (23 != (fieldsPresent & 0x17)) {
				CacheUtils.throwMissingFieldException(fieldsPresent, 23, AvailableSerializer.INSTANCE.getDescriptor());
				// Ends this path so the final fields need not be assigned here.
				throw null;
			}
			this.consumeValue = consumeValue;
			this.percentage = percentage;
			this.remainingValue = remainingValue;
			// Bit n stands for element index n in the descriptor, so progress (index 3) is 0x8.
			// Each default here must match the value the serializer skips writing, or a skipped
			// field would come back changed.
			if ((fieldsPresent & 8) == 0) {
				this.progress = 0.0f;
			} else {
				this.progress = progress;
			}
			this.cupList = cupList;
			if ((fieldsPresent & 0x20) == 0) {
				this.appCharacter = "";
			} else {
				this.appCharacter = appCharacter;
			}
			if ((fieldsPresent & 0x40) == 0) {
				this.isBgTransparent = false;
			} else {
				this.isBgTransparent = isBgTransparent;
			}
			if ((fieldsPresent & 0x80) == 0) {
				this.isSystemCupColor = false;
			} else {
				this.isSystemCupColor = isSystemCupColor;
			}
			if ((fieldsPresent & 0x100) == 0) {
				this.isMaterialU = false;
			} else {
				this.isMaterialU = isMaterialU;
			}
			if ((fieldsPresent & 0x200) == 0) {
				this.isDarkMode = false;
			} else {
				this.isDarkMode = isDarkMode;
			}
			if ((fieldsPresent & 0x400) == 0) {
				this.isPurchased = false;
			} else {
				this.isPurchased = isPurchased;
			}
			if ((fieldsPresent & 0x800) == 0) {
				// A missing logList becomes the shared empty list, the same value the serializer
				// compares against before skipping it.
				this.logList = EmptyList.INSTANCE;
			} else {
				this.logList = logList;
			}
			if ((fieldsPresent & 0x1000) == 0) {
				this.isColorFill = false;
			} else {
				this.isColorFill = isColorFill;
			}
		}


		// Lazily created element serializers for cupList (index 4) and logList (index 11)
		public static final LazyValue2[] serializers = new LazyValue2[] {
				null,
				null,
				null,
				null,
				CommonUtils.lazy(
						LazyMode.PUBLICATION,
						new LazyDefaultsFactory(24)
				),
				null,
				null,
				null,
				null,
				null,
				null,
				CommonUtils.lazy(
						LazyMode.PUBLICATION,
						new LazyDefaultsFactory(25)
				),
				null
		};


		@Override
		public final boolean equals(final Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof Available)) {
				return false;
			}

			if (!DateUtils3.areEqual(consumeValue, ((Available)other).consumeValue)) {
				return false;
			}
			if (percentage != ((Available)other).percentage) {
				return false;
			}
			if (!DateUtils3.areEqual(remainingValue, ((Available)other).remainingValue)) {
				return false;
			}
			// Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
			if (Float.compare(progress, ((Available)other).progress) != 0) {
				return false;
			}
			if (!DateUtils3.areEqual(cupList, ((Available)other).cupList)) {
				return false;
			}
			if (!DateUtils3.areEqual(appCharacter, ((Available)other).appCharacter)) {
				return false;
			}
			if (isBgTransparent != ((Available)other).isBgTransparent) {
				return false;
			}
			if (isSystemCupColor != ((Available)other).isSystemCupColor) {
				return false;
			}
			if (isMaterialU != ((Available)other).isMaterialU) {
				return false;
			}
			if (isDarkMode != ((Available)other).isDarkMode) {
				return false;
			}
			if (isPurchased != ((Available)other).isPurchased) {
				return false;
			}
			if (!DateUtils3.areEqual(logList, ((Available)other).logList)) {
				return false;
			}
			return isColorFill == ((Available)other).isColorFill;
		}

		public final String getAppCharacter() {
			return appCharacter;
		}

		public final String getConsumeValue() {
			return consumeValue;
		}

		public final List<WidgetCommonCup> getCupList() {
			return cupList;
		}

		public final List<ColoredProgressWidgetModel> getLogList() {
			return logList;
		}

		public final int getPercentage() {
			return percentage;
		}

		public final float getProgress() {
			return progress;
		}

		public final String getRemainingValue() {
			return remainingValue;
		}

		@Override
		public final int hashCode() {
			// Combines the same fields as equals, so equal values get equal hashes. Any field
			// added to equals must be added here too.
			int hash = consumeValue.hashCode() * 31;
			hash = ComposeTraceUtils.mixInt(percentage, hash, 31);
			hash = ComposeTraceUtils.mixString(hash, 31, remainingValue);
			hash = SqlBuilder.mixFloat(progress, hash, 31);
			hash = ComposeTraceUtils.mixList(hash, 31, cupList);
			hash = ComposeTraceUtils.mixString(hash, 31, appCharacter);
			hash = ComposeTraceUtils.mixBoolean(hash, 31, isBgTransparent);
			hash = ComposeTraceUtils.mixBoolean(hash, 31, isSystemCupColor);
			hash = ComposeTraceUtils.mixBoolean(hash, 31, isMaterialU);
			hash = ComposeTraceUtils.mixBoolean(hash, 31, isDarkMode);
			hash = ComposeTraceUtils.mixBoolean(hash, 31, isPurchased);
			hash = ComposeTraceUtils.mixList(hash, 31, logList);
			return Boolean.hashCode(isColorFill) + hash;
		}

		@Override
		public final String toString() {
			return ComposeTraceUtils.finishBuilder(
					SqlBuilder.startBuilder(
							percentage,
							"Available(consumeValue=",
							consumeValue,
							", percentage=",
							", remainingValue="
					)
					.append(remainingValue)
					.append(", progress=")
					.append(progress)
					.append(", cupList=")
					.append(cupList)
					.append(", appCharacter=")
					.append(appCharacter)
					.append(", isBgTransparent=")
					.append(isBgTransparent)
					.append(", isSystemCupColor=")
					.append(isSystemCupColor)
					.append(", isMaterialU=")
					.append(isMaterialU)
					.append(", isDarkMode=")
					.append(isDarkMode)
					.append(", isPurchased=")
					.append(isPurchased)
					.append(", logList=")
					.append(logList)
					.append(", isColorFill="),
					isColorFill,
					")"
			);
		}
	}

	/**
	 * Singleton with no fields. Its serializer is built lazily once and reused.
	 */
	final static class Loading implements CharacterCupInfo {

		public static final CharacterCupInfo.Loading INSTANCE = new CharacterCupInfo.Loading();
		public static final LazyValue2 serializerLazy = CommonUtils.lazy(
				LazyMode.PUBLICATION,
				new LazyDefaultsFactory(26)
		);


		public final HasDescriptor serializer() {
			return (HasDescriptor)this.getCachedSerializer();
		}

		private final HasDescriptor getCachedSerializer() {
			return (HasDescriptor)serializerLazy.getValue();
		}
	}

	public final static class Unavailable implements CharacterCupInfo {

		public final static UnavailableCompanion Companion = new UnavailableCompanion();

		public final String message;

		public Unavailable(final String message) {
			this.message = message;
		}

		// Used by the deserializer; bit 0 of fieldsPresent tells whether message was read
		public Unavailable(final int fieldsPresent, final String message) {
			if (1 != (fieldsPresent & 1)) {
				CacheUtils.throwMissingFieldException(fieldsPresent, 1, UnavailableSerializer.INSTANCE.getDescriptor());
				throw null;
			}
			this.message = message;
		}

		@Override
		public final boolean equals(final Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof Unavailable)) {
				return false;
			}
			return DateUtils3.areEqual(message, ((Unavailable)other).message);
		}

		public final String getMessage() {
			return message;
		}

		@Override
		public final int hashCode() {
			// Relies on message being non-null. The first constructor does not check it.
			return message.hashCode();
		}

		@Override
		public final String toString() {
			return StringFormatter.concat("Unavailable(message=", message, ")");
		}
	}
}
