/*
 * Holds a person's name, URI, key and the bot and importance flags, and converts them into a
 * platform Person through its builder. Identity goes by key whenever either side has one,
 * otherwise by name, URI and both flags.
 */
package unnamed;

import android.app.Person;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonCompat {
  public String mName;
  public String mUri;
  public String mKey;
  public boolean mIsBot;
  public boolean mIsImportant;

  public final Person toAndroidPerson() {
    Person.Builder setBot =
        new Person.Builder()
            .setName(getName())
            .setIcon(getIcon() != null ? getIcon().d(null) : null)
            .setUri(getUri())
            .setKey(getKey())
            .setBot(this.mIsBot);

    return setBot.setImportant(this.mIsImportant).build();
  }

  public CharSequence getName() {
    return this.mName;
  }

  public IconCompat getIcon() {
    return null;
  }

  public String getUri() {
    return this.mUri;
  }

  public String getKey() {
    return this.mKey;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    } else {
      if (obj instanceof PersonCompat) {
        PersonCompat other = (PersonCompat) obj;
        String key = this.getKey();
        String otherKey = other.getKey();
        // The key decides alone unless both keys are null. A keyed person never equals an unkeyed
        // one, and two people with key "k1" are equal even with different names. Names are
        // compared via String.valueOf, so two null names match.
        if (key == null && otherKey == null) {
          return Objects.equals(String.valueOf(this.getName()), String.valueOf(other.getName()))
              && Objects.equals(this.getUri(), other.getUri())
              && Boolean.valueOf(this.mIsBot).equals(other.mIsBot)
              && Boolean.valueOf(this.mIsImportant).equals(other.mIsImportant);
        } else {
          return Objects.equals(key, otherKey);
        }
      } else {
        return false;
      }
    }
  }

  @Override
  public final int hashCode() {
    String key = this.getKey();
    // Hashes the key when present, otherwise the name, URI and both flags, the same fields equals
    // compares in that case.
    return key != null
        ? key.hashCode()
        : Objects.hash(new Object[] {this.getName(), this.getUri(), this.mIsBot, this.mIsImportant});
  }
}
