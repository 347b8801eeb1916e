package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ralvotia.waterminder.screen.achivements.models.Achievements;

import java.util.ArrayList;
import java.util.List;

public final class AchievementRepository {
    public static final AchievementRepository INSTANCE = new AchievementRepository();

    /**
     * Reads all achievements from preferences on every call; nothing is cached here.
     */
    public final List<Achievements> getAllAchievements() {
        return getAllAchievementFromPreference();
    }

    /**
     * The stored list (JSON under AppPreferences' achievements key), indexed by achievement id. When
     * nothing valid is stored, or achievements were added since, the missing ids are filled with
     * fresh, not achieved entries.
     */
    public final ArrayList<Achievements> getAllAchievementFromPreference() {
        ArrayList<Achievements> stored = null;
        String json = AppPreferences.instance.getAchievements();
        if (json.length() != 0) {
            try {
                stored = new Gson().fromJson(json, new TypeToken<ArrayList<Achievements>>() {}.getType());
            } catch (JsonParseException e) {
                stored = null;
            }
        }
        ArrayList<Achievements> result = stored != null ? stored : new ArrayList<>();
        List<Achievement> all = Achievement.Companion.getAchievementsList();
        for (int id = result.size(); id < all.size(); id++) {
            Achievement achievement = all.get(id);
            Achievements entry = new Achievements();
            entry.setAchievementsEnum(achievement);
            entry.set_id(achievement.getAchievementId());
            entry.set_name(achievement.getTitle());
            result.add(entry);
        }
        return result;
    }
}
