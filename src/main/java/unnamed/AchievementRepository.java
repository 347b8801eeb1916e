package unnamed;

import com.ralvotia.waterminder.screen.achivements.models.Achievements;

import java.util.List;

public final class AchievementRepository {
    /**
     * Reads all achievements from preferences on every call; nothing is cached here.
     */
    public final List<Achievements> getAllAchievements() {
        return AchievementPreferences.INSTANCE.getAllAchievementFromPreference();
    }
}
