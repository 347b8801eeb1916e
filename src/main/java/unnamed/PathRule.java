/*
 * Parses one JSON rule into a name, a value, a path type and a list of PathComponent entries. The
 * constructor reads each field once and the getters return the stored values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PathRule {
   public final String name;
   public final String value;
   public final ArrayList path;
   public final String pathType;

   public final String getName() {
      return this.name;
   }

   public final String getValue() {
      return this.value;
   }

   public final String getPathType() {
      return this.pathType;
   }

   public final List<PathComponent> getPath() {
      return this.path;
   }

   public PathRule(JSONObject json) throws JSONException {
      // getString throws JSONException when name is missing, so a rule without a name cannot be
      // built.
      this.name = json.getString("name");
      // optString returns an empty string when value is absent.
      this.value = json.optString("value");
      // Falls back to "absolute" when no path_type is given.
      this.pathType = json.optString("path_type", "absolute");
      ArrayList pathList = new ArrayList<>();
      // A missing or non-array path leaves the list empty, not null.
      JSONArray pathArray = json.optJSONArray("path");
      if (pathArray != null) {
         int pathLen = pathArray.length();

         for(int pathIdx = 0; pathIdx < pathLen; ++pathIdx) {
            // getJSONObject throws if an element is not an object, which aborts the whole rule.
            JSONObject item = pathArray.getJSONObject(pathIdx);
            Objects.requireNonNull(item);
            pathList.add(new PathComponent(item));
         }
      }

      this.path = pathList;
   }
}
