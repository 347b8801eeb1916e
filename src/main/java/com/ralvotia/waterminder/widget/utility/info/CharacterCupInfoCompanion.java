package com.ralvotia.waterminder.widget.utility.info;

import java.lang.annotation.Annotation;

import unnamed.ClassReference;
import unnamed.ClassKey;
import unnamed.HasDescriptor;
import unnamed.ClassInfo;
import unnamed.LoadingObjectSerializer;
import unnamed.SealedSerializer;

public final class CharacterCupInfoCompanion {

	public static final CharacterCupInfoCompanion INSTANCE = new CharacterCupInfoCompanion();

	// Serializer over the Available, Loading and Unavailable subtypes
	public final HasDescriptor serializer() {
		ClassKey baseClass = ClassReference.toKClass(CharacterCupInfo.class);
		ClassInfo[] subclasses = new ClassInfo[]{
				ClassReference.toKClass(CharacterCupInfo.Available.class),
				ClassReference.toKClass(CharacterCupInfo.Loading.class),
				ClassReference.toKClass(CharacterCupInfo.Unavailable.class)
		};
		HasDescriptor[] subclassSerializers = new HasDescriptor[]{
				AvailableSerializer.INSTANCE,
				new LoadingObjectSerializer(
						"com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo.Loading",
						CharacterCupInfo.Loading.INSTANCE,
						(Annotation[])(new Annotation[0])
				),
				UnavailableSerializer.INSTANCE
		};
		return (HasDescriptor)(new SealedSerializer(
				"com.ralvotia.waterminder.widget.utility.info.CharacterCupInfo",
				baseClass,
				subclasses,
				subclassSerializers,
				(Annotation[])(new Annotation[0])
		));
	}
}
