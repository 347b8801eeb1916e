/*
 * Models three states: Available carries consumption figures, cup and log lists and display flags,
 * Loading is a single stateless instance, and Unavailable carries only a message. Available and
 * Unavailable each have a plain constructor for callers and a mask-taking constructor that their
 * serializers call after decoding. That second constructor checks required elements and gives
 * absent optional ones their defaults. The serializers are reached through the Companion fields,
 * and CharacterCupInfoCompanion combines all three cases into one.
 */
package com.ralvotia.waterminder.widget.utility.info;

import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.WidgetCommonCup;

import java.util.ArrayList;
import java.util.List;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

import unnamed.ColoredProgressWidgetModelSerializer;

public interface CharacterCupInfo {

	/**
	 * Shared companion whose serializer() builds the sealed serializer over all three cases.
	 */
	public final static CharacterCupInfoCompanion Companion = CharacterCupInfoCompanion.INSTANCE;

	/**
	 * Equality, hashing and toString cover all 13 fields in declaration order, in the way a Kotlin
	 * data class does.
	 */
	public final static class Available implements CharacterCupInfo {

		public final static AvailableCompanion Companion = new AvailableCompanion();

		/**
		 * All fields are public and final, so they are fixed at construction, but the lists are
		 * whatever lists the caller or decoder supplied.
		 */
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

		/**
		 * progress is not a parameter here and is always set to 0.0; only the deserializing
		 * constructor can store another value. The lists are accepted as ArrayList but stored as
		 * List.
		 */
		public Available(final String consumeValue, final int percentage, final String remainingValue, final ArrayList<WidgetCommonCup> cupList, final String appCharacter, final boolean isBgTransparent, final boolean isSystemCupColor, final boolean isMaterialU, final boolean isDarkMode, final boolean isPurchased, final ArrayList<ColoredProgressWidgetModel> logList, final boolean isColorFill) {
			super();

			// getClass() throws NullPointerException for a null string or list argument before any
			// field is set.
			consumeValue.getClass();
			remainingValue.getClass();
			cupList.getClass();
			appCharacter.getClass();
			logList.getClass();


			this.consumeValue = consumeValue;
			this.percentage = percentage;
			this.remainingValue = remainingValue;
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
				// Example: a mask of 7 lacks bit 16 for cupList, so 7 & 0x17 = 7 differs from 23
				// and the call throws, naming the missing elements from the descriptor.
				PluginExceptionsKt.throwMissingFieldException(fieldsPresent, 23, AvailableSerializer.INSTANCE.getDescriptor());
				throw null;
			}
			this.consumeValue = consumeValue;
			this.percentage = percentage;
			this.remainingValue = remainingValue;
			// Each optional element falls back to the same default that
			// AvailableSerializer.serialize skips writing (0.0, the empty string, false or an
			// empty list), so a round trip yields an equal value.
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
				this.logList = CollectionsKt.emptyList();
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
		public static final Lazy<?>[] serializers = new Lazy<?>[] {
				null,
				null,
				null,
				null,
				LazyKt.lazy(
						LazyThreadSafetyMode.PUBLICATION,
						() -> new ArrayListSerializer<>(WidgetCommonCup.Companion.serializer())
				),
				null,
				null,
				null,
				null,
				null,
				null,
				LazyKt.lazy(
						LazyThreadSafetyMode.PUBLICATION,
						() -> new ArrayListSerializer<ColoredProgressWidgetModel>(ColoredProgressWidgetModelSerializer.INSTANCE)
				),
				null
		};


		/**
		 * Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0;
		 * strings and lists compare with equals through Intrinsics.areEqual, which also treats two
		 * nulls as equal.
		 */
		@Override
		public final boolean equals(final Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof Available)) {
				return false;
			}

			if (!Intrinsics.areEqual(consumeValue, ((Available)other).consumeValue)) {
				return false;
			}
			if (percentage != ((Available)other).percentage) {
				return false;
			}
			if (!Intrinsics.areEqual(remainingValue, ((Available)other).remainingValue)) {
				return false;
			}
			if (Float.compare(progress, ((Available)other).progress) != 0) {
				return false;
			}
			if (!Intrinsics.areEqual(cupList, ((Available)other).cupList)) {
				return false;
			}
			if (!Intrinsics.areEqual(appCharacter, ((Available)other).appCharacter)) {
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
			if (!Intrinsics.areEqual(logList, ((Available)other).logList)) {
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

		/**
		 * This returns the stored list itself; no copy is made.
		 */
		public final List<WidgetCommonCup> getCupList() {
			return cupList;
		}

		public final List<ColoredProgressWidgetModel> getLogList() {
			return logList;
		}

		public final int getPercentage() {
			return percentage;
		}

		/**
		 * Nonzero only when the value came from the deserializing constructor with progress
		 * present.
		 */
		public final float getProgress() {
			return progress;
		}

		public final String getRemainingValue() {
			return remainingValue;
		}

		@Override
		public final int hashCode() {
			// Folds each field into the hash with multiplier 31, in the same order as equals;
			// Float.hashCode agrees with Float.compare, so equal values get equal hashes.
			int hash = consumeValue.hashCode();
			hash = hash * 31 + percentage;
			hash = hash * 31 + remainingValue.hashCode();
			hash = hash * 31 + Float.hashCode(progress);
			hash = hash * 31 + cupList.hashCode();
			hash = hash * 31 + appCharacter.hashCode();
			hash = hash * 31 + Boolean.hashCode(isBgTransparent);
			hash = hash * 31 + Boolean.hashCode(isSystemCupColor);
			hash = hash * 31 + Boolean.hashCode(isMaterialU);
			hash = hash * 31 + Boolean.hashCode(isDarkMode);
			hash = hash * 31 + Boolean.hashCode(isPurchased);
			hash = hash * 31 + logList.hashCode();
			return hash * 31 + Boolean.hashCode(isColorFill);
		}

		@Override
		public final String toString() {
			// The output shows every field as name=value, in declaration order, inside
			// Available(...).
			return new StringBuilder("Available(consumeValue=")
					.append(consumeValue)
					.append(", percentage=")
					.append(percentage)
					.append(", remainingValue=")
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
					.append(", isColorFill=")
					.append(isColorFill)
					.append(")")
					.toString();
		}
	}

	/**
	 * Stateless case with a single INSTANCE; because it has no fields, its serialized form is an
	 * empty structure under its serial name.
	 */
	public final static class Loading implements CharacterCupInfo {

		public static final CharacterCupInfo.Loading INSTANCE = new CharacterCupInfo.Loading();
		/**
		 * With PUBLICATION, concurrent first calls may each build an ObjectSerializer, but only
		 * one is kept; CharacterCupInfoCompanion builds its own ObjectSerializer with the same
		 * serial name instead of using this cached one.
		 */
		public static final Lazy<KSerializer<CharacterCupInfo.Loading>> serializerLazy = LazyKt.lazy(
				LazyThreadSafetyMode.PUBLICATION,
				() -> new ObjectSerializer<>("com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo.Loading", CharacterCupInfo.Loading.INSTANCE, new Annotation[0])
		);


		/**
		 * This returns the cached serializer from serializerLazy, so repeated calls share one
		 * ObjectSerializer.
		 */
		public final KSerializer<CharacterCupInfo.Loading> serializer() {
			return this.getCachedSerializer();
		}

		private final KSerializer<CharacterCupInfo.Loading> getCachedSerializer() {
			return serializerLazy.getValue();
		}
	}

	/**
	 * Equality and the hash depend only on message.
	 */
	public final static class Unavailable implements CharacterCupInfo {

		public final static UnavailableCompanion Companion = new UnavailableCompanion();

		public final String message;

		public Unavailable(final String message) {
			this.message = message;
		}

		// Used by the deserializer; bit 0 of fieldsPresent tells whether message was read
		public Unavailable(final int fieldsPresent, final String message) {
			// Example: a mask of 0 means message never appeared, so 0 & 1 differs from 1 and a
			// missing-field exception is thrown.
			if (1 != (fieldsPresent & 1)) {
				PluginExceptionsKt.throwMissingFieldException(fieldsPresent, 1, UnavailableSerializer.INSTANCE.getDescriptor());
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
			return Intrinsics.areEqual(message, ((Unavailable)other).message);
		}

		public final String getMessage() {
			return message;
		}

		@Override
		public final int hashCode() {
			return message.hashCode();
		}

		@Override
		public final String toString() {
			return "Unavailable(message=" + message + ")";
		}
	}
}
