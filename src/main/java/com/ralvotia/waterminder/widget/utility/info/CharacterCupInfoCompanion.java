/*
 * Builds the polymorphic serializer for CharacterCupInfo. It ties each of the three subclasses to
 * the serializer that encodes it, so encoded data records which case it holds and decodes back
 * into that case. Each call to serializer() creates new class references and serializer objects
 * rather than reusing earlier ones.
 */
package com.ralvotia.waterminder.widget.utility.info;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class CharacterCupInfoCompanion {

	public static final CharacterCupInfoCompanion INSTANCE = new CharacterCupInfoCompanion();

	// Serializer over the Available, Loading and Unavailable subtypes
	public final KSerializer<CharacterCupInfo> serializer() {
		KClass<CharacterCupInfo> baseClass = Reflection.getOrCreateKotlinClass(CharacterCupInfo.class);
		// Subclasses and their serializers are paired by position, so both arrays must keep the
		// same order.
		KClass[] subclasses = new KClass[]{
				Reflection.getOrCreateKotlinClass(CharacterCupInfo.Available.class),
				Reflection.getOrCreateKotlinClass(CharacterCupInfo.Loading.class),
				Reflection.getOrCreateKotlinClass(CharacterCupInfo.Unavailable.class)
		};
		KSerializer[] subclassSerializers = new KSerializer[]{
				AvailableSerializer.INSTANCE,
				new ObjectSerializer<>(
						"com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo.Loading",
						CharacterCupInfo.Loading.INSTANCE,
						new Annotation[0]
				),
				UnavailableSerializer.INSTANCE
		};
		return (new SealedClassSerializer<>(
				"com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo",
				baseClass,
				subclasses,
				subclassSerializers,
				new Annotation[0]
		));
	}
}
