# Stand-in of the database server's programs (not rebuilt; see bin/ and the README's Stand-ins):
# what they share. They read the instance's own files, named by the environment as the server's
# programs read them: $INFORMIXDIR/etc/$ONCONFIG, $INFORMIXSQLHOSTS and $INFORMIXSERVER. oninit
# writes the instance's state to a file beside its message log; onmode and ontape change it and
# every program answers from it. No SQL is served: no program listens on the sqlhosts port.

onconfig_file="$INFORMIXDIR/etc/$ONCONFIG"
if [ -z "$INFORMIXDIR" ] || [ -z "$INFORMIXSERVER" ] || [ ! -f "$onconfig_file" ]; then
	echo "$(basename "$0"): INFORMIXDIR, INFORMIXSERVER and ONCONFIG must name the instance ('$onconfig_file' is no file)"
	exit 1
fi

# value NAME: the value of the onconfig parameter NAME, $INFORMIXDIR expanded
value() {
	awk -v name="$1" '$1 == name { sub(/^[^ \t]+[ \t]*/, ""); sub(/[ \t]*#.*$/, ""); print; exit }' "$onconfig_file" \
		| sed "s|\$INFORMIXDIR|$INFORMIXDIR|g"
}

msgpath=$(value MSGPATH)
state_file="$(dirname "${msgpath:-$INFORMIXDIR/tmp/online.log}")/.inf.$INFORMIXSERVER"

# mode and since: the state oninit wrote (mode On-Line or Quiescent, since in seconds of the epoch)
if [ -f "$state_file" ]; then
	read -r mode since < "$state_file"
else
	mode=
fi

not_initialized() {
	echo "shared memory not initialized for INFORMIXSERVER '$INFORMIXSERVER'"
	exit 255
}

# log MESSAGE: a line of the message log (MSGPATH) and of the console (CONSOLE)
log() {
	for file in "$msgpath" "$(value CONSOLE)"; do
		if [ -n "$file" ]; then
			mkdir -p "$(dirname "$file")"
			echo "$(date +%H:%M:%S)  $1" >> "$file"
		fi
	done
}

# segments: the shared memory segments of the instance as 'onstat -g seg' lists them (id, key,
# address, size, overhead, class, used and free blocks of 4096 bytes): the resident segment holds
# the buffer pool (BUFFERPOOL buffers of its page size), fully used; the virtual segment is
# SHMVIRTSIZE Kbytes, its first block used by its header
segments() {
	awk -v servernum="$(value SERVERNUM)" -v bufferpool="$(value BUFFERPOOL)" -v virtual="$(value SHMVIRTSIZE)" 'BEGIN {
		n = split(bufferpool, settings, ",")
		for (i = 1; i <= n; i++) {
			split(settings[i], pair, "=")
			setting[pair[1]] = pair[2]
		}
		size[1] = setting["buffers"] * (setting["size"] + 0) * 1024; class[1] = "R"
		size[2] = virtual * 1024; class[2] = "V"
		address = 268435456
		for (i = 1; i <= 2; i++) {
			blocks = int(size[i] / 4096)
			used = class[i] == "R" ? blocks : 1
			printf "%d %08x %08x %d %d %s %d %d\n", servernum * 32768 + i, 1381386240 + servernum * 65536 + i, address, size[i], 4096, class[i], used, blocks - used
			address += size[i]
		}
	}'
}

# banner: the first line of onstat's answers
banner() {
	total=$(segments | awk '{ total += $4 } END { print int(total / 1024) }')
	up=$(( $(date +%s) - since ))
	days=$(( up / 86400 ))
	if [ "$days" -gt 0 ]; then
		uptime=$(printf '%d days %02d:%02d:%02d' "$days" $(( up % 86400 / 3600 )) $(( up % 3600 / 60 )) $(( up % 60 )))
	else
		uptime=$(printf '%02d:%02d:%02d' $(( up / 3600 )) $(( up % 3600 / 60 )) $(( up % 60 )))
	fi
	echo "Database server stand-in of '$INFORMIXSERVER' -- $mode -- Up $uptime -- $total Kbytes"
}

# no_database NAME: the answer of the data tools, for no database is kept by the stand-in
no_database() {
	[ -n "$mode" ] || not_initialized
	echo "Database '$1' not found: the stand-in of '$INFORMIXSERVER' keeps no databases."
	exit 1
}
