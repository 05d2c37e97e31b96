/*
 * Runs one level of the grid game. onCreate reads the level passed in the intent bundle, loads the
 * full level list, and builds two RecyclerViews over the same grid: one backed by ValueAdapter,
 * one by GridAdapter with a MoveCallback. That callback counts down moves and slides element views
 * between cells, refreshing the adapter when each slide ends. showResult is reached on loss from
 * the elements grid's layout listener once moves hit zero, and through GameCallback; it shows a
 * one-time dialog and saves progress and a win counter in "SharedPref". Restart and next-level
 * each start a fresh GameActivity and finish this one.
 */
package com.melbevan.matchme.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.ads.nativeformat.AdUtil
import app.matchme.game.GameIds
import app.ads.BaseActivity
import app.swipe.GameCallback
import app.swipe.MoveCallback
import app.progress.LevelStore
import app.grid.adapter.GridAdapter
import app.grid.adapter.ValueAdapter
import app.ui.listeners.GameCancelListener

import com.melbevan.matchme.R
import com.melbevan.matchme.layoutmanager.ElementGridManager
import com.melbevan.matchme.model.LevelsModel
import com.melbevan.matchme.model.TransitionModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

import kotlin.math.sqrt
import kotlin.reflect.KProperty0

class GameActivity : BaseActivity(), GameCallback {

    /**
     * Every level's cell array, indexed by levelIndex; openNextLevel and restartLevel build their
     * LevelsModel from it, not from the incoming model.
     */
    lateinit var levelArr: ArrayList<ArrayList<Int>>
    /**
     * Remaining moves; the default is replaced by level.moves in onCreate and clamped at zero by
     * updateMoves.
     */
    var moves = 5
    lateinit var gameMoves: TextView
    lateinit var elementsAdapter: GridAdapter
    lateinit var gameAdapter: ValueAdapter
    lateinit var gameGrid: RecyclerView
    lateinit var elementsGrid: RecyclerView
    lateinit var level: LevelsModel
    /**
     * Wins since the last interstitial was shown, loaded from and saved to the "winCount"
     * preference so it survives across activities.
     */
    private var winCount=0
    lateinit var sharedPreferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var mInterstitialAd: InterstitialAd

    /**
     * Exposed as a plain field for Java callers; set to true right after either result dialog is
     * shown.
     */
    @JvmField var resultShown=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        // The static Companion field, which Kotlin would otherwise take for the nested class.
        val levelStore: KProperty0<LevelStore.Companion> = LevelStore::Companion
        levelArr= levelStore.get().loadLevels(this)
        // The same "SharedPref" file holds ad unit ids, sound state, current level and win count.
        sharedPreferences=applicationContext.getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
            editor=sharedPreferences.edit()

        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(sharedPreferences.getString("bannerId", "ca-app-pub-3940256099942544/6300978111"))
        val container: FrameLayout = findViewById(GameIds.adView)
        container.addView(adView)
        val adRequest: AdRequest=AdRequest.Builder().build()
        adView.loadAd(adRequest)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId(sharedPreferences.getString("interstitialId",
            "ca-app-pub-3940256099942544/1033173712"))
        val adRequestInter: AdRequest = AdRequest.Builder().build()
        mInterstitialAd.loadAd(adRequestInter)

        var bundle = intent.getBundleExtra(getString(R.string.bundle))
        // Read before the level is unpacked so the counter is ready for showResult.
        winCount=sharedPreferences.getInt("winCount",0)
        level = bundle?.getSerializable(getString(R.string.level)) as LevelsModel
        var grid = level.arr
        var gridSize = level.gridSize


        val levelText: TextView = findViewById(GameIds.game_level)
        levelText.text = "Level : " + level.levelIndex.toString()
        moves = level.moves


        val imageId = if (applicationContext.getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
                .getBoolean("isSoundOn", true))
            R.drawable.ic_speaker_on else R.drawable.ic_speaker_off
        val imageView = findViewById<ImageView>(GameIds.iv_sound)
        imageView.setImageResource(imageId)

        findViewById<ImageView>(GameIds.iv_sound).setOnClickListener {
            if (sharedPreferences.getBoolean("isSoundOn", true)){
                editor.putBoolean("isSoundOn", false)
                findViewById<ImageView>(GameIds.iv_sound).setImageResource(R.drawable.ic_speaker_off)
            }else {
                editor.putBoolean("isSoundOn", true)
                findViewById<ImageView>(GameIds.iv_sound).setImageResource(R.drawable.ic_speaker_on)
            }
            editor.apply()
        }

        gameMoves = findViewById(R.id.game_toolbar)
        // Replaces the text set a few lines above, so the displayed number is the zero-based
        // levelIndex plus one.
        findViewById<TextView>(GameIds.game_level).text = "Level : " + (level.levelIndex + 1).toString()
        gameMoves.text = "Moves : $moves"
        findViewById<ImageView>(GameIds.game_restart).setOnClickListener {
            restartLevel()
        }
          // Each distinct value 1, 2 or 3 found in the grid gets one key set to false; duplicates
          // collapse into that key, and a grid with none of them gives an empty map.
          val elementsStatus = HashMap<Int, Boolean>()
        for (i in grid) {
            if (i==1 || i==2 || i==3) {
                elementsStatus[i] = false
            }
        }
        // Passed to GridAdapter, which reports move costs and cell-to-cell transitions back into
        // this activity.
        val moveCallback = object : MoveCallback {
            override fun updateMoves(move: Int) {
                // move is added, so a negative value spends moves; e.g. 1 left plus -3 gives -2,
                // which is clamped to 0 before the label updates.
                moves+=move
                if (moves<=0){
                    moves=0
                }
                gameMoves.text = "Moves : $moves"
            }

            override fun onTransition(transition: TransitionModel) {
                val fromX = transition.fromX
                val toX = transition.toX
                // fromX and toX are adapter positions, and the views are looked up in the elements
                // grid; an off-screen position gives null.
                val fromView = elementsGrid.layoutManager?.findViewByPosition(fromX)
                val toView = elementsGrid.layoutManager?.findViewByPosition(toX)

                val fromLocation = IntArray(2)
                // With a null view the array stays at 0,0, so the translation is measured from the
                // screen origin.
                fromView?.getLocationOnScreen(fromLocation)
                val fromPositionX = fromLocation[0]
                val fromPositionY = fromLocation[1]

                val toLocation = IntArray(2)
                toView?.getLocationOnScreen(toLocation)
                val toPositionX = toLocation[0]
                val toPositionY = toLocation[1]
                var animator2: ObjectAnimator
                val animationListener2: Animator.AnimatorListener
                // Movement types 13 and 14 slide horizontally, everything else vertically
                if (transition.movementType==14 || transition.movementType==13){
                    // The view moves by the on-screen gap between the two cells; e.g. a source at
                    // x=100 and a target at x=250 give translationX 150.
                    animator2 = ObjectAnimator.ofFloat(fromView, "translationX", (toPositionX-fromPositionX).toFloat())
                    animator2.duration = 500
                    animator2.start()
                    animationListener2 = object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // Rebinding every cell after the slide shows the adapter's updated
                            // data in place of the moved view.
                            elementsAdapter.notifyDataSetChanged()
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    }
                }else{
                    animator2 = ObjectAnimator.ofFloat(fromView, "translationY", (toPositionY-fromPositionY).toFloat())
                    animator2.duration = 300
                    animator2.start()
                    animationListener2 = object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            elementsAdapter.notifyDataSetChanged()
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    }
                    
                }

                // The listener is added after start(), but the animation runs over later frames,
                // so onAnimationEnd still reaches it.
                animator2.addListener(animationListener2)
            }
        }
        elementsAdapter =
            GridAdapter(
                grid,
                gridSize,
                elementsStatus,
                this,
                moveCallback
            )
        // Sized from the grid's cell count only; this grid is the static layer beneath the element
        // grid.
        gameAdapter = ValueAdapter(grid.size)

        // Two separate managers are needed because a RecyclerView LayoutManager can be attached to
        // only one RecyclerView at a time.
        val manager = ElementGridManager(this,
            gridSize)
        val manager2 = ElementGridManager(this,
            gridSize)

        gameGrid = findViewById<RecyclerView>(R.id.rv_grid).apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = gameAdapter
        }
        elementsGrid = findViewById<RecyclerView>(R.id.rv_elements).apply {
            setHasFixedSize(true)
            layoutManager = manager2
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Runs on every layout change of the element grid, so a loss is detected after
                    // the adapter refresh that follows the last move; showResult's visibility
                    // check stops repeat dialogs.
                    if (moves<=0){
                        showResult("You Lost", false)
                    }
                }

            })
            adapter = elementsAdapter
        }
    }

    override fun showResult(result: String, won: Boolean) {

        // The outcome text's visibility is the once-only guard: both branches make it visible
        // before building a dialog, so later calls do nothing.
        if (findViewById<TextView>(GameIds.game_outcome_text).visibility != View.VISIBLE)
        {
            if (won) {


                // Progress advances only when the stored level equals this one; e.g. with
                // currentLevel 3, winning level 3 stores 4, while replaying level 1 leaves it at
                // 3.
                if (sharedPreferences.getInt("currentLevel", 0)==level.levelIndex){
                    editor.putInt("currentLevel", level.levelIndex + 1)
                    editor.apply()
                }


                val outcomeText = findViewById<TextView>(GameIds.game_outcome_text)
                outcomeText.visibility = View.VISIBLE

                val builder = AlertDialog.Builder(this)
                val viewGroup: ViewGroup? = findViewById(R.id.content)
                val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_result, viewGroup, false)
                val resultText: TextView = dialogView.findViewById(R.id.result_text)
                val b1: Button = dialogView.findViewById(R.id.level_restart)
                val b2: Button = dialogView.findViewById(R.id.level_next)
                val imageView: ImageView = dialogView.findViewById(R.id.view)

                resultText.text = result
                imageView.setImageResource(R.drawable.ic_you_won)
                resultText.setTextColor(Color.WHITE)
                b1.visibility = View.GONE
                b2.visibility = View.VISIBLE
                winCount++
                editor.putInt("winCount", winCount)
                // commit writes synchronously, so the count is stored before any interstitial
                // resets it.
                editor.commit()
                // Only the win that brings the counter to exactly 10 requests an ad;
                // showInterstitialAd zeroes the counter only if an ad was shown.
                if (winCount==10) {
                    showInterstitialAd()
                }

                // Lifts the result text upward over one second while the dialog opens.
                val animator1: Animator = ObjectAnimator.ofFloat(resultText, "translationY", -150f)
                animator1.duration = 1000
                animator1.start()

                builder.setView(dialogView)
                val dialog = builder.create()
                // The transparent window background lets dialog_result's own shapes show without
                // the default dialog frame.
                dialog?.let { dialog.window?.setBackgroundDrawableResource(android.R.color.transparent) }

                b1.setOnClickListener {
                    restartLevel()
                    dialog.dismiss()

                }
                b2.setOnClickListener {
                    dialog.dismiss()
                    openNextLevel()
                }
                // Only a touch outside is blocked; back still cancels, and that path goes to
                // GameCancelListener.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                resultShown = true
                dialog.setOnCancelListener(GameCancelListener(this))

            } else {

                val outcomeText = findViewById<TextView>(GameIds.game_outcome_text)
                outcomeText.visibility = View.VISIBLE

                val builder = AlertDialog.Builder(this)
                val viewGroup: ViewGroup? = findViewById(R.id.content)
                val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_result, viewGroup, false)
                val resultText: TextView = dialogView.findViewById(R.id.result_text)
                val b1: Button = dialogView.findViewById(R.id.level_restart)
                val b2: Button = dialogView.findViewById(R.id.level_next)
                val imageView: ImageView = dialogView.findViewById(R.id.view)

                resultText.text = result
                imageView.setImageResource(R.drawable.ic_lost)
                resultText.setTextColor(Color.WHITE)
                // On a loss only restart is offered, so the next-level listener below cannot be
                // reached through this dialog.
                b1.visibility = View.VISIBLE
                b2.visibility = View.GONE

                val animator1: Animator = ObjectAnimator.ofFloat(resultText, "translationY", -80f)
                animator1.duration = 1000
                animator1.start()


                builder.setView(dialogView)
                val dialog = builder.create()
                dialog?.let { dialog.window?.setBackgroundDrawableResource(android.R.color.transparent) }
                b1.setOnClickListener {
                    restartLevel()
                    dialog.dismiss()

                }
                b2.setOnClickListener {
                   dialog.dismiss()
                   openNextLevel()
                }

                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                resultShown = true
                dialog.setOnCancelListener(GameCancelListener(this))
                if (getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
                        .getBoolean("isSoundOn", true)){
                    // Each loss creates its own player, which releases itself when playback ends.
                    val mediaPlayer = MediaPlayer.create(this, R.raw.losez3)
                    mediaPlayer.setOnCompletionListener { it.release() }
                    mediaPlayer.start()
                }
                // Every loss requests an interstitial, independent of the win counter.
                showInterstitialAd()
            }

        }
    }

    fun openNextLevel() {
        // The next index must exist in levelArr; otherwise the player is sent back to
        // LandingActivity.
        if (level.levelIndex < levelArr.size - 1) {
            val intent = Intent(this, GameActivity::class.java)
            val bundle = Bundle()
            // The next level always starts with 5 moves, and its side length is the square root of
            // its cell count, e.g. 25 cells give gridSize 5.
            val model = LevelsModel(
                level.levelIndex + 1,
                5,
                levelArr[level.levelIndex + 1],
                sqrt(levelArr[level.levelIndex + 1].size.toFloat()).toInt()
            )
            bundle.putSerializable(getString(R.string.level), model)
            intent.putExtra(getString(R.string.bundle), bundle)
            startActivity(intent)
            finish()
        } else {
            // No further level: go back to the landing screen
            Toast.makeText(this, getString(R.string.more_levels_), Toast.LENGTH_LONG).show()
            startActivity(Intent(this, LandingActivity::class.java))
            // finishAffinity closes this activity and the ones below it in the task, so the
            // landing screen is left on its own.
            finishAffinity()
        }
    }

    /**
     * Rebuilds the current level from levelArr with 5 moves rather than reusing the incoming
     * model, so the grid starts fresh.
     */
    fun restartLevel() {
        val intent = Intent(this, GameActivity::class.java)
        val bundle = Bundle()
        val model = LevelsModel(
            level.levelIndex,
            5,
            levelArr[level.levelIndex],
            sqrt(levelArr[level.levelIndex].size.toFloat()).toInt()
        )
        bundle.putSerializable(getString(R.string.level), model)
        intent.putExtra(getString(R.string.bundle), bundle)
        startActivity(intent)
        // Turns off the transition animation so the restart looks like an in-place reset.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun showInterstitialAd() {
        // Ask the interstitial whether it has finished loading
        val ad = mInterstitialAd.delegate
        // A RemoteException from the ad service is logged and treated as not loaded, so no ad is
        // shown.
        val loaded = try {
            ad.loadedAd?.isLoaded() ?: false
        } catch (e: RemoteException) {
            AdUtil.logError("#007 Could not call remote method.", e)
            false
        }
        if (loaded) {
            mInterstitialAd.show()
            // The counter resets only after an ad has actually been shown, and the new value is
            // saved in the background with apply.
            winCount=0
            editor.putInt("winCount", winCount).apply()
        }
    }

}
