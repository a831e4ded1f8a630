/*
 * Shows a quiz in a ViewPager, one page per question, each with yes, no and sometimes buttons. The
 * adapter keeps its own mutable list of questions. A tap stores the chosen answer in that list as
 * a copy of the question, restyles the three buttons, and reports the position, question id and
 * answer text through onAnswer. Answers are stored and compared as localized string resources.
 * setQuestions together with POSITION_NONE forces every page to rebuild from the current list.
 * findNextNotAnsweredQuestion lets a caller jump to a gap in the answers.
 */
package com.zenmetor.indigokids.ui.test.test

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.Question

class QuestionsAdapter : PagerAdapter() {
    /**
     * This list is a copy made in setQuestions, so stored answers never alter the caller's list. A
     * null answer means the question is unanswered.
     */
    private var questions = mutableListOf<Question>()
    /**
     * Only the exact value "male" gives the boy placeholder; any other string gives the girl one.
     */
    private var genderChild = "male"

    /**
     * Receives the page position, the question id and the localized answer text after each tap. It
     * does nothing until a caller assigns it.
     */
    var onAnswer: (Int, Int, String) -> Unit = { _, _, _ -> }

    /**
     * Returns the page view itself as the key object, which isViewFromObject then matches by
     * equality.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.item_question, container, false)


        val questionsNumber = view.findViewById<TextView>(R.id.questionsNumber)
        val questionText = view.findViewById<TextView>(R.id.questionText)
        val questionImage = view.findViewById<ImageView>(R.id.questionImage)
        val data = questions[position]
        val yesAnswer: TextView = view.findViewById(R.id.answer_yes)
        val noAnswer: TextView = view.findViewById(R.id.answer_no)
        val sometimesAnswer: TextView = view.findViewById(R.id.answer_sometimes)


        // Shows a 1-based count; for example, position 0 of 10 questions is formatted with 1 and
        // 10.
        questionsNumber.text = questionsNumber.context.resources.getString(
            R.string.question_number, position + 1, questions.size
        )
        questionText.text = data.text

        // If the image, its views or the full URL is missing, the chain yields null and the gender
        // placeholder is shown.
        val imageUrl = data.image?.views?.full
        if(imageUrl != null){
            Glide.with(container.context)
                .load(imageUrl).into(questionImage)
        }else{
            if (genderChild == "male") {
                questionImage.setImageResource(R.drawable.ic_boy_round)
            } else {
                questionImage.setImageResource(R.drawable.ic_girl_round)
            }
        }

        yesAnswer.setOnClickListener {
            // Writes to questions[position] rather than data, because data is the copy captured
            // when the page was built. A rebuilt page then reads the stored answer.
            questions[position] = questions[position].copy(answer = yesAnswer.context.resources.getString(
                R.string.answer_yes))
            // setButtonBackground only paints a match, so the two other buttons are reset
            // explicitly.
            setButtonBackground(yesAnswer,questions[position],yesAnswer.context.resources.getString(
                R.string.answer_yes))
            setDefaultBackground(noAnswer)
            setDefaultBackground(sometimesAnswer)
            onAnswer.invoke(position,data.id,yesAnswer.context.resources.getString(
                R.string.answer_yes))
        }

        // Works like the yes handler; strings come from yesAnswer's context, which shares the
        // page's resources.
        noAnswer.setOnClickListener {
            questions[position] = questions[position].copy(answer = yesAnswer.context.resources.getString(
                R.string.answer_no))
            setButtonBackground(noAnswer,questions[position],yesAnswer.context.resources.getString(
                R.string.answer_no))
            setDefaultBackground(yesAnswer)
            setDefaultBackground(sometimesAnswer)
            onAnswer.invoke(position,data.id,yesAnswer.context.resources.getString(
                R.string.answer_no))
        }

        sometimesAnswer.setOnClickListener {
            questions[position] = questions[position].copy(answer = yesAnswer.context.resources.getString(
                R.string.answer_sometimes))
            setButtonBackground(sometimesAnswer,questions[position],yesAnswer.context.resources.getString(
                R.string.answer_sometimes))
            setDefaultBackground(yesAnswer)
            setDefaultBackground(noAnswer)
            onAnswer.invoke(position,data.id,yesAnswer.context.resources.getString(
                R.string.answer_sometimes))
        }

        // Restores the highlight of an earlier answer when a page is recreated. Unmatched buttons
        // keep the background from the layout.
        setButtonBackground(yesAnswer,data,yesAnswer.context.resources.getString(R.string.answer_yes))
        setButtonBackground(noAnswer,data,yesAnswer.context.resources.getString(R.string.answer_no))
        setButtonBackground(sometimesAnswer,data,yesAnswer.context.resources.getString(R.string.answer_sometimes))

        container.addView(view)
        return view
    }

    /**
     * Only paints a button on an exact string match and never clears one, so clearing is left to
     * the callers.
     */
    private fun setButtonBackground(textView: TextView, question: Question, answer: String){
        if(question.answer == answer)
            textView.background = ContextCompat.getDrawable(textView.context,R.drawable.bg_selected_answer)
    }

    private fun setDefaultBackground(textView: TextView){
        textView.background = ContextCompat.getDrawable(textView.context,R.drawable.btn_rounded_bg)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return questions.size
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, so new
     * questions and answers show up.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    fun setQuestions(questions: List<Question>) {
        this.questions = questions.toMutableList()
        notifyDataSetChanged()
    }

    fun setGenderChild(gender: String) {
        genderChild = gender
    }

    /**
     * Scans from startPosition to the end, then wraps around from 0, and returns null only when
     * every question has an answer. For example, if only index 1 is unanswered and the scan starts
     * at 3, the first loop finds nothing and the second returns 1.
     */
    fun findNextNotAnsweredQuestion(startPosition: Int): Int? {
        for (i in startPosition until questions.size) {
            if (questions[i].answer == null) {
                return i
            }
        }
        for (i in 0 until questions.size) {
            if (questions[i].answer == null) {
                return i
            }
        }
        return null
    }


}
