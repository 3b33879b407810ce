# What the stand-ins of the Distributed runtime's programs share (bin/pr0cmnd, the command processor,
# and bin/pr0cnfg, the configuration program; the runtime is not rebuilt). not_run runs nothing: it
# prints the command line it was given, with the lines of the response file it names (@'FILE' or
# RESPONDFILE='FILE'), writes the command line into the report file it names (OUTPUT=FILE), and ends
# with the runtime's informational return code 4.
program=$(basename "$0")

not_run() {
	line="$program $*"
	note="$program: a stand-in of the Distributed runtime, which is not installed: nothing was run"
	report=
	printf '%s\n%s\n' "$line" "$note"
	for argument in "$@"; do
		case "$argument" in
			@*|[-/]RESPONDFILE=*)
				file=$(printf '%s' "${argument#*[@=]}" | tr -d "'\"")
				[ -f "$file" ] && cat "$file"
				;;
			OUTPUT=*|[-/]OUTPUT=*)
				report=$(printf '%s' "${argument#*=}" | tr -d '"')
				;;
		esac
	done
	if [ -n "$report" ]; then
		printf '%s\n%s\n' "$line" "$note" > "$report"
	fi
	exit 4
}
